package sudoku.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Givens, their one solution and the player's entries. Cells are 0-80 in reading order; 0 is empty.
 */
public class Puzzle {
    private int[] givens, values, solution;		//solution is null unless it is unique
    private int hintsUsed, done;		//done: how many moves can be undone
    private List<int[]> moves = new ArrayList<int[]>();		//{cell, number before, number after}
    
    public Puzzle(int[] givens){
        this.givens = givens.clone();
        values = givens.clone();
        
        int[] found = new int[81];
        if(countSolutions(givens, found) == 1){
            solution = found;
        }
    }
    
    // A random full grid, then random cells taken out while the solution stays unique
    public static Puzzle generate(PuzzleDifficulty difficulty, Random random){
        List<Integer> cells = new ArrayList<Integer>();
        for(int i = 0; i < 81; i++){
            cells.add(i);
        }
        while(true){
            int[] grid = new int[81];
            search(new int[81], grid, 1, random);
            int[] full = grid.clone();
            
            int givens = 81;
            Collections.shuffle(cells, random);
            for(int i = 0; i < 81 && givens > difficulty.getGivens(); i++){
                grid[cells.get(i)] = 0;
                if(search(grid, new int[81], 2, null) == 1){
                    givens--;
                }
                else{
                    grid[cells.get(i)] = full[cells.get(i)];
                }
            }
            if(givens == difficulty.getGivens()){
                return new Puzzle(grid);
            }
        }
    }
    
    // Counts solutions up to two, the last copied into found
    public static int countSolutions(int[] grid, int[] found){
        int[] work = grid.clone();
        for(int i = 0; i < 81; i++){
            work[i] = 0;
            if(grid[i] != 0 && (candidates(work, i) & 1 << grid[i]) == 0){
                return 0;
            }
            work[i] = grid[i];
        }
        return search(work, found, 2, null);
    }
    
    // Backtracking from the empty cell with the fewest candidates
    private static int search(int[] grid, int[] found, int limit, Random random){
        int best = -1, bestCandidates = 0;
        for(int i = 0; i < 81; i++){
            if(grid[i] == 0 && (best < 0 || Integer.bitCount(candidates(grid, i)) < Integer.bitCount(bestCandidates))){
                best = i;
                bestCandidates = candidates(grid, i);
            }
        }
        if(best < 0){
            System.arraycopy(grid, 0, found, 0, 81);
            return 1;
        }
        int solutions = 0, first = random == null ? 0 : random.nextInt(9);
        for(int k = 0; k < 9 && solutions < limit; k++){
            int number = (first + k) % 9 + 1;
            if((bestCandidates & 1 << number) != 0){
                grid[best] = number;
                solutions += search(grid, found, limit - solutions, random);
            }
        }
        grid[best] = 0;
        return solutions;
    }
    
    // Bits 1-9 set for the numbers free in the cell's row, column and box
    private static int candidates(int[] grid, int cell){
        int row = cell / 9, column = cell % 9, box = row / 3 * 27 + column / 3 * 3, used = 0;
        for(int k = 0; k < 9; k++){
            used |= 1 << grid[row * 9 + k] | 1 << grid[k * 9 + column] | 1 << grid[box + k / 3 * 9 + k % 3];
        }
        return ~used & 0x3FE;
    }
    
    //----------------------
    // Play & state
    //----------------------
    
    // A number, or 0 to clear; givens never change
    public boolean enter(int cell, int number){
        if(givens[cell] != 0 || values[cell] == number){
            return false;
        }
        moves.subList(done, moves.size()).clear();
        moves.add(new int[]{cell, values[cell], number});
        return redo();
    }
    
    public boolean undo(){
        if(done == 0){
            return false;
        }
        int[] move = moves.get(--done);
        values[move[0]] = move[1];
        return true;
    }
    
    public boolean redo(){
        if(done == moves.size()){
            return false;
        }
        int[] move = moves.get(done++);
        values[move[0]] = move[2];
        return true;
    }
    
    // The first empty or wrong cell gets its number; returns the cell, or -1
    public int hint(){
        for(int i = 0; i < 81; i++){
            if(values[i] != solution[i]){
                enter(i, solution[i]);
                hintsUsed++;
                return i;
            }
        }
        return -1;
    }
    
    // Hints used stay counted
    public void reset(){
        values = givens.clone();
        moves.clear();
        done = 0;
    }
    
    public int getValue(int cell){
        return values[cell];
    }
    
    public boolean isGiven(int cell){
        return givens[cell] != 0;
    }
    
    public int[] getValues(){
        return values.clone();
    }
    
    public boolean canUndo(){
        return done > 0;
    }
    
    public boolean canRedo(){
        return done < moves.size();
    }
    
    public int getHintsUsed(){
        return hintsUsed;
    }
    
    // The percentage of the cells to fill that are filled
    public int getProgress(){
        int toFill = 0, filled = 0;
        for(int i = 0; i < 81; i++){
            toFill += givens[i] == 0 ? 1 : 0;
            filled += givens[i] == 0 && values[i] != 0 ? 1 : 0;
        }
        return filled * 100 / toFill;
    }
    
    public boolean hasErrors(){
        for(int i = 0; i < 81; i++){
            if(values[i] != 0 && values[i] != solution[i]){
                return true;
            }
        }
        return false;
    }
    
    public boolean isSolved(){
        return Arrays.equals(values, solution);
    }
    
}	//close Puzzle
