/*
 * Makes all nine cells once, in a static block, and of only ever returns those instances. That
 * makes identity and equals the same for cells. Both arguments must be 0 to 2; anything else
 * throws ArrayIndexOutOfBoundsException from the array lookup.
 */
package com.jalrira.sticklocker.view;

/**
 * One cell of the 9-dot pattern grid (3 rows, 3 columns). There is one instance per cell, so
 * patterns compare by List.equals.
 */
public class Cell {
    private static final Cell[][] CELLS = new Cell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new Cell(i, j);
            }
        }
    }

    final int row;
    final int column;

    /**
     * Private, so no cell exists outside CELLS.
     */
    private Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Cell of(int row, int column) {
        return CELLS[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
