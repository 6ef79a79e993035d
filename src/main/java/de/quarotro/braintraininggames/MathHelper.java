/*
 * Builds comparison tasks: a random arithmetic task with operands 1 to 99 and a second task with
 * the same operator whose value differs by at least one. giveMathTask places the two values in
 * left and right at random and records the choice in isLeftCorrect, while asString always shows
 * the first task. lastSign keeps the operator of the latest task.
 */
package de.quarotro.braintraininggames;

public class MathHelper {


    int lastSign = 0;

    public MathElement giveMathTask() {

        // Sign code 4 lets the generator pick one of the four operators at random.
        MathElement left = giveRandomMathElemtWithoutWrong(4);

        lastSign = left.sign;

        MathElement result = giveRandomMathElemtWithoutWrong(lastSign);

        // Redraws until the two values differ by at least 1, so the player never compares equal or
        // nearly equal numbers.
        while (notAGoodCandidat(left.left, result.left)) {
            result = giveRandomMathElemtWithoutWrong(lastSign);
        }

        // random()*100 lies in [0, 100), its double remainder mod 2 in [0, 2), so the cast gives 0
        // or 1 with about equal chance.
        int whichSide = (int) ((Math.random() * 100) % 2);
        // Example: the task 7 + 5 gives 12 and the other value is 23; side 0 yields left 12, right
        // 23, isLeftCorrect true, and side 1 yields left 23, right 12, isLeftCorrect false.
        if (whichSide == 0) {
            left.right = result.left;
            left.isLeftCorrect = true;
        } else {
            double buf = left.left;
            left.left = result.left;
            left.right = buf;
            left.isLeftCorrect = false;
        }
        return left;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private MathElement giveRandomMathElemtWithoutWrong(int noWrongOfThatSign) {

        MathElement returnME = new MathElement();

        returnME.first = randomInt();
        returnME.second = randomInt();
        if (noWrongOfThatSign == 4) {
            returnME.sign = randomSign();
        } else {
            returnME.sign = noWrongOfThatSign;
        }

        // Codes 0 to 3 select +, -, * and /; division runs in double, so 7 / 2 gives 3.5, and
        // second is never 0 because randomInt starts at 1.
        switch (returnME.sign) {
            case 0:
                returnME.left = returnME.first + returnME.second;
                System.out.println("--  " + returnME.first + " + " + returnME.second + " =" + returnME.left);
                returnME.asString = returnME.first + " + " + returnME.second + " =";
                break;
            case 1:
                returnME.left = returnME.first - returnME.second;
                System.out.println("--  " + returnME.first + " - " + returnME.second + " =" + returnME.left);
                returnME.asString = returnME.first + " - " + returnME.second + " =";
                break;
            case 2:
                returnME.left = returnME.first * returnME.second;
                System.out.println("--  " + returnME.first + " * " + returnME.second + " =" + returnME.left);
                returnME.asString = returnME.first + " * " + returnME.second + " =";
                break;
            case 3:
                returnME.left = (double) returnME.first / returnME.second;
                System.out.println("--  " + returnME.first + " / " + returnME.second + " =" + returnME.left);
                returnME.asString = returnME.first + " / " + returnME.second + " =";
                break;
            default:
                break;
        }
        return returnME;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    MathElement biggerOneFirst(MathElement differ) {
        // Swaps in place so first is not below second, and returns the same object.
        if (differ.first < differ.second) {
            int buff = differ.first;
            differ.first = differ.second;
            differ.second = buff;
        }
        return differ;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    int randomInt() {
        // random()*99 lies in [0, 99); adding 1 and truncating gives 1 to 99.
        return (int) ((Math.random() * 99) + 1);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private int randomSign() {
        return (int) ((Math.random() * 100) % 4);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean notAGoodCandidat(double left, double result) {
        // True when the values differ by less than 1 either way, for example 3.5 and 4.2.
        if (left == result) {
            return true;
        } else if (left > result) {
            if (left - result < 1) {
                return true;
            }
        } else {
            if (result - left < 1) {
                return true;
            }
        }
        return false;
    }
}
