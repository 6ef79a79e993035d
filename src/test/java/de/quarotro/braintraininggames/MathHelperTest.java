/*
 * Checks two thousand random tasks from MathHelper: the answer named by isLeftCorrect must match
 * the worked task, and the two answers must differ by at least one.
 */
package de.quarotro.braintraininggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathHelperTest {

    @Test
    public void theDecoyDiffersByAtLeastOneAndIsLeftCorrectNamesTheRightSide() {
        MathHelper helper = new MathHelper();
        for (int i = 0; i < 2000; i++) {
            MathElement task = helper.giveMathTask();
            double result = GameCTTest.solve(task.asString);
            assertEquals(task.asString, result, task.isLeftCorrect ? task.left : task.right, 1e-9);
            assertTrue(task.asString, Math.abs(task.left - task.right) >= 1);
        }
    }
}
