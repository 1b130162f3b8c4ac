package unnamed;

import java.util.Arrays;

public final class GoalRow extends SolverRow {
    public RowVariable[] variables;
    public RowVariable[] sortedVariables;
    public int count;
    public VariableHolder holder;

    // The first candidate needs a negative leading strength; later ones must compare lower than the current best.
    @Override
    public final RowVariable pickPivot(boolean[] zArr) {
        int i2 = -1;
        candidates:
        for (int i3 = 0; i3 < this.count; i3++) {
            RowVariable[] variables = this.variables;
            RowVariable candidate = variables[i3];
            if (!zArr[candidate.id]) {
                VariableHolder variableHolder = this.holder;
                variableHolder.variable = candidate;
                int i4 = 8;
                if (i2 == -1) {
                    while (true) {
                        if (i4 < 0) {
                            continue candidates;
                        }
                        float f = ((RowVariable) variableHolder.variable).strengths[i4];
                        if (f > 0.0f) {
                            continue candidates;
                        }
                        if (f < 0.0f) {
                            break;
                        }
                        i4--;
                    }
                } else {
                    RowVariable best = variables[i2];
                    while (true) {
                        if (i4 >= 0) {
                            float f = best.strengths[i4];
                            float f2 = ((RowVariable) variableHolder.variable).strengths[i4];
                            if (f2 == f) {
                                i4--;
                                continue;
                            }
                            if (f2 < f) {
                                break;
                            }
                        }
                        continue candidates;
                    }
                }
                i2 = i3;
            }
        }
        if (i2 == -1) {
            return null;
        }
        return this.variables[i2];
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final void updateFromRow(EquationSystem equationSystem, SolverRow solverRow, boolean z) {
        RowVariable solverVariable = solverRow.variable;
        if (solverVariable == null) {
            return;
        }
        float[] strengths = solverVariable.strengths;
        VariableMap variableMap = solverRow.entries;
        int d = variableMap.size();
        for (int i = 0; i < d; i++) {
            RowVariable e = variableMap.variableAt(i);
            float f = variableMap.valueAt(i);
            VariableHolder variableHolder = this.holder;
            variableHolder.variable = e;
            if (e.inGoal) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] fArr = ((RowVariable) variableHolder.variable).strengths;
                    float f2 = fArr[i2];
                    if (Math.abs(fArr[i2] = strengths[i2] * f + f2) < 0.0001f) {
                        ((RowVariable) variableHolder.variable).strengths[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((GoalRow) variableHolder.row).removeVariable((RowVariable) variableHolder.variable);
                }
            } else {
                for (int i3 = 0; i3 < 9; i3++) {
                    float f3 = strengths[i3];
                    if (f3 != 0.0f) {
                        float f4 = f3 * f;
                        if (Math.abs(f4) < 0.0001f) {
                            f4 = 0.0f;
                        }
                        ((RowVariable) variableHolder.variable).strengths[i3] = f4;
                    } else {
                        ((RowVariable) variableHolder.variable).strengths[i3] = 0.0f;
                    }
                }
                addVariable(e);
            }
            this.constant = solverRow.constant * f + this.constant;
        }
        removeVariable(solverVariable);
    }

    public final void addVariable(RowVariable solverVariable) {
        RowVariable[] solverVariableArr;
        int i = this.count + 1;
        RowVariable[] solverVariableArr2 = this.variables;
        if (i > solverVariableArr2.length) {
            RowVariable[] solverVariableArr3 = Arrays.copyOf(solverVariableArr2, solverVariableArr2.length * 2);
            this.variables = solverVariableArr3;
            this.sortedVariables = Arrays.copyOf(solverVariableArr3, solverVariableArr3.length * 2);
        }
        RowVariable[] solverVariableArr4 = this.variables;
        int i2 = this.count;
        solverVariableArr4[i2] = solverVariable;
        int i3 = i2 + 1;
        this.count = i3;
        if (i3 > 1 && solverVariableArr4[i2 - 1].id > solverVariable.id) {
            int i4 = 0;
            int i5 = 0;
            int i6;
            while (true) {
                i6 = this.count;
                solverVariableArr = this.sortedVariables;
                if (i5 >= i6) {
                    break;
                }
                solverVariableArr[i5] = this.variables[i5];
                i5++;
            }
            Arrays.sort(solverVariableArr, 0, i6, new SortComparator(3));
            while (i4 < this.count) {
                this.variables[i4] = this.sortedVariables[i4];
                i4++;
            }
        }
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }

    public final void removeVariable(RowVariable solverVariable) {
        int i = 0;
        while (true) {
            int i2 = this.count;
            if (i < i2) {
                if (this.variables[i] == solverVariable) {
                    while (i < i2 - 1) {
                        RowVariable[] solverVariableArr = this.variables;
                        int i3 = i + 1;
                        solverVariableArr[i] = solverVariableArr[i3];
                        i = i3;
                    }
                    this.count--;
                    solverVariable.inGoal = false;
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        VariableHolder variableHolder = this.holder;
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.count; i++) {
            variableHolder.variable = this.variables[i];
            str = str + variableHolder + " ";
        }
        return str;
    }

    public GoalRow(SolverConfig solverConfig) {
        super(solverConfig);
    }
}
