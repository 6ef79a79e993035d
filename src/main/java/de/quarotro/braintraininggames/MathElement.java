/*
 * Holds one arithmetic task: operands, sign code, two candidate values and which side holds its
 * answer.
 */
package de.quarotro.braintraininggames;

public class MathElement {

    int first;
    int second;
    int sign;
    double left;
    double right;

    boolean isLeftCorrect;

    String asString;
}
