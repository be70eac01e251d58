/*
 * Holds one shared instance per cell of a 4-by-3 grid, built once in the static block, so of(row,
 * column) always hands back the same object for the same cell and identity comparison works.
 */
package com.jalrira.sticklocker.view;

/**
 * One cell of the 12-dot pattern grid (4 rows, 3 columns). There is one instance per cell, so
 * patterns compare by List.equals.
 */
public class Cell12 {
    private static final Cell12[][] CELLS = new Cell12[4][3];

    static {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new Cell12(i, j);
            }
        }
    }

    final int row;
    final int column;

    private Cell12(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Rows run 0 to 3 and columns 0 to 2; any index outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Cell12 of(int row, int column) {
        return CELLS[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
