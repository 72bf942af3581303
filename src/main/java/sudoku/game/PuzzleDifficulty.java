package sudoku.game;

/**
 * The difficulties a puzzle can be generated at, each with the number of given cells it keeps.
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
