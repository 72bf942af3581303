/*
 * Tests Puzzle's solution counting on a generated grid and on grids with conflicting numbers, and
 * checks that a new entry after an undo removes the redo step.
 */
package sudoku.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Random;

import org.junit.Test;

public class PuzzleTest {
    
    @Test
    public void generatedHasOneSolutionAndBrokenGridsNone(){
        // INSANE keeps the fewest givens, 26.
        int[] grid = Puzzle.generate(PuzzleDifficulty.INSANE, new Random()).getValues();
        assertEquals(1, Puzzle.countSolutions(grid, new int[81]));
        grid = new int[81];
        // Two 5s in row 0 give 0 solutions.
        grid[3] = grid[8] = 5;
        assertEquals(0, Puzzle.countSolutions(grid, new int[81]));
        // Cells 0-7 get 1-8, while cell 8 keeps its 5.
        for(int i = 0; i < 8; i++) grid[i] = i + 1;
        grid[17] = 9;	//row 0 holds 1-8, and its last column has the 9
        assertEquals(0, Puzzle.countSolutions(grid, new int[81]));
    }
    
    @Test
    public void newEntryEndsRedo(){
        Puzzle puzzle = new Puzzle(new int[81]);
        puzzle.enter(0, 1);
        puzzle.undo();
        // Entering after an undo drops the undone move, so redo returns false.
        puzzle.enter(0, 2);
        assertFalse(puzzle.redo());
    }
    
}	//close PuzzleTest
