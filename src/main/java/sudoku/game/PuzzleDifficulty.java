package sudoku.game;

/**
 * Each difficulty with the number of givens a generated puzzle keeps.
 */
public enum PuzzleDifficulty {
    EASY(45),
    MILD(38),
    TRICKY(33),
    DIFFICULT(29),
    INSANE(26);
    
    private int givens;
    
    private PuzzleDifficulty(int givens){
        this.givens = givens;
    }
    
    public int getGivens(){
        return givens;
    }
    
}	//close PuzzleDifficulty
