/*
 * Checks that GoalRow.addVariable inserts variables in id order, whatever order they are added in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The solver's goal row keeps its variables ordered by id. */
public class GoalRowTest {
    @Test
    public void aVariableWithALowerIdIsSortedInFront() {
        GoalRow goal = new GoalRow(new SolverConfig());
        // The test supplies both arrays itself, with room for four entries. Adding ids 5 then 2
        // must leave 2 at index 0 and 5 at index 1.
        goal.variables = new RowVariable[4];
        goal.sortedVariables = new RowVariable[4];
        for (int id : new int[]{5, 2}) {
            RowVariable variable = new RowVariable();
            variable.id = id;
            goal.addVariable(variable);
        }
        assertEquals(2, goal.variables[0].id);
        assertEquals(5, goal.variables[1].id);
    }
}
