package sudoku.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagLayout;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sudoku.game.Puzzle;
import sudoku.game.PuzzleDifficulty;
import sudoku.ui.nav.NavComp;
import sudoku.ui.nav.NavCompPlay;
import sudoku.ui.nav.NavCustom;
import sudoku.ui.nav.NavDifficulty;
import sudoku.ui.nav.NavMain;
import sudoku.ui.nav.NavSingle;

/**
 * The main window: the grid, and one side panel at a time on its left. Every change to the
 * current puzzle goes through it.
 */
@SuppressWarnings("serial")
public class UIFrame extends JFrame {
    private boolean
        singMode,
        compMode;
    
    private Puzzle puzzle = new Puzzle(new int[81]);	//empty grid until a game starts
    private SudokuGrid grid = new SudokuGrid(this);
    
    private CardLayout navCards = new CardLayout();
    private JPanel navPanel = new JPanel(navCards);
    private NavDifficulty navDifficulty = new NavDifficulty(this, "Difficulty");
    private NavCompPlay navCompPlay = new NavCompPlay(this, "Competitive Game");
    
    //--------------------------------
    // Constructor
    //--------------------------------
    
    public UIFrame(){
        super("Sudoku");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        
        navPanel.add(new NavMain(this, "Main Menu"), "main");
        navPanel.add(new NavComp(this, "Competitive"), "comp");
        navPanel.add(navDifficulty, "difficulty");
        navPanel.add(new NavSingle(this, "Single Player"), "single");
        navPanel.add(navCompPlay, "compPlay");
        navPanel.add(new NavCustom(this, "Custom Puzzle"), "custom");
        add(navPanel, BorderLayout.WEST);
        
        JPanel gridHolder = new JPanel(new GridBagLayout());	//keeps the cells square
        gridHolder.add(grid);
        add(gridHolder);
        grid.showPuzzle(puzzle);
        pack();
    }
    
    public static void main(String[] args){
        SwingUtilities.invokeLater(() -> new UIFrame().setVisible(true));
    }
    
    //---------------------------------------------------
    // Modes & side panels
    //---------------------------------------------------
    
    // Competitive mode, or else single mode
    public void setCompMode(boolean competitive){
        compMode = competitive;
        singMode = !competitive;
    }
    
    public boolean getCompMode(){
        return compMode;
    }
    
    public boolean getSingMode(){
        return singMode;
    }
    
    public void showNavMain(){
        navCards.show(navPanel, "main");
    }
    
    public void showNavComp(){
        navCards.show(navPanel, "comp");
    }
    
    public void showNavDifficulty(Boolean customOption){
        navDifficulty.setCustomOption(customOption);
        navCards.show(navPanel, "difficulty");
    }
    
    public void showNavSingle(){
        navCards.show(navPanel, "single");
    }
    
    //---------------------------------------------------
    // Puzzle & play actions
    //---------------------------------------------------
    
    public void generatePuzzle(PuzzleDifficulty difficulty){
        puzzle = Puzzle.generate(difficulty, new Random());
        grid.showPuzzle(puzzle);
    }
    
    public void enterNumber(int cell, int number){
        if(puzzle.enter(cell, number)){
            puzzleChanged();
        }
    }
    
    public void hint(){
        puzzle.hint();
        puzzleChanged();
    }
    
    public void undo(){
        puzzle.undo();
        puzzleChanged();
    }
    
    public void redo(){
        puzzle.redo();
        puzzleChanged();
    }
    
    public void resetGrid(){
        puzzle.reset();
        puzzleChanged();
    }
    
    public int getHintsUsed(){
        return puzzle.getHintsUsed();
    }
    
    private void puzzleChanged(){
        grid.showPuzzle(puzzle);
        if(puzzle.isSolved()){
            message("Puzzle solved!");
        }
    }
    
    protected void message(String text){
        JOptionPane.showMessageDialog(this, text);
    }
    
    //---------------------------------------------------
    // Custom puzzle & competitive game
    //---------------------------------------------------
    
    // An empty grid to type the givens in
    public void editCustomPuzzle(){
        puzzle = new Puzzle(new int[81]);
        grid.showPuzzle(puzzle);
        navCards.show(navPanel, "custom");
    }
    
    public void playCustomPuzzle(){
        if(Puzzle.countSolutions(puzzle.getValues(), new int[81]) == 1){
            puzzle = new Puzzle(puzzle.getValues());
            grid.showPuzzle(puzzle);
            showNavSingle();
        }
        else{
            message("This puzzle has no single solution.");
        }
    }
    
    public void hostGame(){
    }
    
    public void joinGame(){
    }
    
    public void endGame(){
    }
    
    public void localPlayerLost(){
    }
    
}	//close UIFrame
