/*
 * Goal row for a constraint solver that keeps its variables in an array ordered by id and stores
 * each variable's nine-level strength vector on the variable itself. pickPivot scans that array
 * for the entering variable, and updateFromRow substitutes a defining row into the goal.
 * addVariable and removeVariable maintain the array, the count and each variable's inGoal flag.
 * The shared VariableHolder is pointed at the current variable before each use, so afterwards it
 * holds the last variable visited.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends SolverRow {
    public RowVariable[] variables;
    public RowVariable[] sortedVariables;
    public int count;
    public VariableHolder holder;

    // The first candidate needs a negative leading strength; later ones must compare lower than the current best.
    @Override
    public final RowVariable pickPivot(boolean[] excluded) {
        // Levels are compared from 8 down to 0, so level 8 dominates, and candidates whose id is
        // flagged in excluded are skipped. Example: if the best so far has level 8 = 0 and level 7
        // = -2, a candidate with level 8 = -1 wins at level 8; an identical vector keeps the
        // earlier index.
        int bestIndex = -1;
        candidates:
        for (int index = 0; index < this.count; index++) {
            RowVariable candidate = this.variables[index];
            if (!excluded[candidate.id]) {
                VariableHolder variableHolder = this.holder;
                variableHolder.variable = candidate;
                int level = 8;
                // For the first acceptance, a candidate whose highest nonzero level is positive,
                // or whose levels are all zero, is skipped.
                if (bestIndex == -1) {
                    while (true) {
                        if (level < 0) {
                            continue candidates;
                        }
                        float strength = variableHolder.variable.strengths[level];
                        if (strength > 0.0f) {
                            continue candidates;
                        }
                        if (strength < 0.0f) {
                            break;
                        }
                        level--;
                    }
                } else {
                    RowVariable best = variables[bestIndex];
                    while (true) {
                        if (level >= 0) {
                            float bestStrength = best.strengths[level];
                            float strength = variableHolder.variable.strengths[level];
                            if (strength == bestStrength) {
                                level--;
                                continue;
                            }
                            if (strength < bestStrength) {
                                break;
                            }
                        }
                        continue candidates;
                    }
                }
                bestIndex = index;
            }
        }
        // Null means no unexcluded variable has a negative leading strength.
        if (bestIndex == -1) {
            return null;
        }
        return this.variables[bestIndex];
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final void updateFromRow(EquationSystem equationSystem, SolverRow definition, boolean removeFromDefinition) {
        // A definition row without a variable has nothing to substitute, so the goal is left
        // untouched.
        RowVariable solverVariable = definition.variable;
        if (solverVariable == null) {
            return;
        }
        float[] strengths = solverVariable.strengths;
        VariableMap variableMap = definition.entries;
        int size = variableMap.size();
        for (int i = 0; i < size; i++) {
            RowVariable entryVariable = variableMap.variableAt(i);
            float value = variableMap.valueAt(i);
            VariableHolder variableHolder = this.holder;
            variableHolder.variable = entryVariable;
            // Variables already in the goal accumulate the scaled definition strengths, and
            // results under 0.0001 in magnitude snap to zero; a variable whose nine levels all end
            // at zero is removed. Example: goal level 3 = 0.5, definition strength 0.25 and value
            // -2 give 0.5 + 0.25 × -2 = 0, so that level is cleared.
            if (entryVariable.inGoal) {
                boolean allZero = true;
                for (int level = 0; level < 9; level++) {
                    float[] goalStrengths = variableHolder.variable.strengths;
                    if (Math.abs(goalStrengths[level] = strengths[level] * value + goalStrengths[level]) < 0.0001f) {
                        variableHolder.variable.strengths[level] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((GoalRow) variableHolder.row).removeVariable(variableHolder.variable);
                }
            } else {
                // New variables take the definition's strengths times value, with the same 0.0001
                // cutoff, overwriting whatever their strength array held before they are added.
                for (int level = 0; level < 9; level++) {
                    float strength = strengths[level];
                    if (strength != 0.0f) {
                        float scaled = strength * value;
                        if (Math.abs(scaled) < 0.0001f) {
                            scaled = 0.0f;
                        }
                        variableHolder.variable.strengths[level] = scaled;
                    } else {
                        variableHolder.variable.strengths[level] = 0.0f;
                    }
                }
                addVariable(entryVariable);
            }
            this.constant = definition.constant * value + this.constant;
        }
        // The substituted variable leaves the goal last; if it is not in the array, removeVariable
        // does nothing.
        removeVariable(solverVariable);
    }

    public final void addVariable(RowVariable solverVariable) {
        RowVariable[] sorted;
        // There is no duplicate check, so callers add only variables whose inGoal flag is false,
        // as updateFromRow does.
        RowVariable[] current = this.variables;
        // Growth doubles the array, and sortedVariables is resized only here because it serves
        // only as scratch space for sorting.
        if (this.count + 1 > current.length) {
            RowVariable[] grown = Arrays.copyOf(current, current.length * 2);
            this.variables = grown;
            this.sortedVariables = Arrays.copyOf(grown, grown.length * 2);
        }
        RowVariable[] variables = this.variables;
        int last = this.count;
        variables[last] = solverVariable;
        int newCount = last + 1;
        this.count = newCount;
        // The array is resorted only when the new id is smaller than the previous last id.
        // Example: ids 2, 5, 9 plus 4 become 2, 4, 5, 9 after sorting, while adding 11 just
        // appends.
        if (newCount > 1 && variables[last - 1].id > solverVariable.id) {
            int copyBack = 0;
            int copy = 0;
            int count;
            while (true) {
                count = this.count;
                sorted = this.sortedVariables;
                if (copy >= count) {
                    break;
                }
                sorted[copy] = this.variables[copy];
                copy++;
            }
            Arrays.sort(sorted, 0, count, new SortComparator(3));
            while (copyBack < this.count) {
                this.variables[copyBack] = this.sortedVariables[copyBack];
                copyBack++;
            }
        }
        // The inGoal flag is what updateFromRow checks to choose between accumulating into a
        // variable and adding it.
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }

    public final void removeVariable(RowVariable solverVariable) {
        // The search is linear and by identity, and the tail is shifted left one slot to keep id
        // order; an absent variable leaves count and inGoal unchanged.
        int index = 0;
        while (true) {
            int count = this.count;
            if (index < count) {
                if (this.variables[index] == solverVariable) {
                    while (index < count - 1) {
                        RowVariable[] variables = this.variables;
                        int next = index + 1;
                        variables[index] = variables[next];
                        index = next;
                    }
                    this.count--;
                    solverVariable.inGoal = false;
                    return;
                }
                index++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Each entry is printed through the shared holder after the holder is pointed at that
        // variable.
        VariableHolder variableHolder = this.holder;
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.count; i++) {
            variableHolder.variable = this.variables[i];
            result = result + variableHolder + " ";
        }
        return result;
    }

    public GoalRow(SolverConfig solverConfig) {
        super(solverConfig);
    }
}
