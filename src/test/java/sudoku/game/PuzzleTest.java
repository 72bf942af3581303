package sudoku.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class PuzzleTest {
    private Puzzle puzzle = Puzzle.generate(PuzzleDifficulty.EASY, new Random(7));
    private Puzzle answer = new Puzzle(puzzle.getValues());
    private int empty;
    private int wrong;
    
    {
        while(answer.hint() >= 0);
        while(puzzle.isGiven(empty)) empty++;
        wrong = answer.getValue(empty) % 9 + 1;
    }
    
    @Test
    public void generatedHasOneSolutionAndBrokenGridsNone(){
        assertEquals(1, Puzzle.countSolutions(Puzzle.generate(PuzzleDifficulty.INSANE, new Random()).getValues(), new int[81]));
        int[] grid = new int[81];
        grid[3] = grid[8] = 5;
        assertEquals(0, Puzzle.countSolutions(grid, new int[81]));
        for(int i = 0; i < 8; i++) grid[i] = i + 1;
        grid[17] = 9;	//row 0 holds 1-8, and its last column has the 9
        assertEquals(0, Puzzle.countSolutions(grid, new int[81]));
    }
    
    @Test
    public void newEntryEndsRedo(){
        puzzle.enter(empty, 3);
        puzzle.undo();
        puzzle.enter(empty, 4);
        assertFalse(puzzle.redo());
        assertTrue(puzzle.undo());
        assertFalse(puzzle.undo());
    }
    
    @Test
    public void hintFixesFirstWrongCell(){
        puzzle.enter(empty, wrong);
        assertEquals(empty, puzzle.hint());
        assertEquals(answer.getValue(empty), puzzle.getValue(empty));
        assertEquals(1, puzzle.getHintsUsed());
        assertEquals(-1, answer.hint());
    }
    
    @Test
    public void progressAndErrors(){
        assertEquals(0, puzzle.getProgress());
        for(int i = 0; i < 81; i++) puzzle.enter(i, answer.getValue(i));
        puzzle.enter(empty, wrong);
        assertTrue(puzzle.getProgress() == 100 && puzzle.hasErrors() && !puzzle.isSolved());
        puzzle.enter(empty, 0);
        assertTrue(puzzle.getProgress() == 97 && !puzzle.hasErrors());
    }
    
}	//close PuzzleTest
