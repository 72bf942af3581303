/*
 * Shows a Puzzle as 81 labels in a 9 x 9 layout and turns presses and typed keys into entries. A
 * press on a label makes it the chosen cell, asks keyboard focus for the panel and repaints the
 * held puzzle. A typed key goes to UIFrame.enterNumber for the chosen cell, and a change there
 * calls showPuzzle again. The panel keeps the last puzzle it was shown, so showPuzzle must run
 * before the first press, as UIFrame's constructor does.
 */
package sudoku.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sudoku.game.Puzzle;

/**
 * The 9 x 9 grid. A click chooses a cell; 1-9 enters a number, Backspace or Delete clears it.
 */
@SuppressWarnings("serial")
public class SudokuGrid extends JPanel {
    private JLabel[] cells = new JLabel[81];
    private Puzzle puzzle;
    /**
     * Starts at 0, so cell 0 is highlighted and takes keys before any press.
     */
    private int chosen;
    
    public SudokuGrid(final UIFrame uiFrame){
        super(new GridLayout(9,9));
        // The key listener sits on the panel, not on the labels, so the panel itself must be able
        // to hold focus.
        setFocusable(true);
        
        for(int i = 0; i < 81; i++){
            // Each listener needs its own fixed copy of the loop index.
            final int cell = i;
            cells[i] = new JLabel("", JLabel.CENTER);
            cells[i].setPreferredSize(new Dimension(60,60));
            cells[i].setFont(cells[i].getFont().deriveFont(24f));
            cells[i].setOpaque(true);
            // Thick lines go on the top of rows 0, 3 and 6 and the left of columns 0, 3 and 6;
            // bottom and right edges get a line only in row 8 and column 8, so inner lines are
            // never drawn twice. Example: cell 30 is row 3, column 3, so its top and left are both
            // 3 thick.
            cells[i].setBorder(BorderFactory.createMatteBorder(i / 9 % 3 == 0 ? 3 : 1, i % 3 == 0 ? 3 : 1,
                    i / 9 == 8 ? 3 : 0, i % 9 == 8 ? 3 : 0, Color.black));
            cells[i].addMouseListener(
                new MouseAdapter(){
                    public void mousePressed(MouseEvent pressed){
                        chosen = cell;
                        requestFocusInWindow();
                        // Repaints so the yellow highlight moves to the pressed cell.
                        showPuzzle(puzzle);
                    }
                }
            );
            add(cells[i]);
        }
        
        addKeyListener(
            new KeyAdapter(){
                public void keyTyped(KeyEvent typed){
                    char key = typed.getKeyChar();
                    if(key >= '1' && key <= '9'){
                        // Turns the typed character into its number, e.g. '7' becomes 7.
                        uiFrame.enterNumber(chosen, key - '0');
                    }
                    // Both keys enter 0, which clears a cell that is not a given.
                    if(key == '\b' || key == KeyEvent.VK_DELETE){
                        uiFrame.enterNumber(chosen, 0);
                    }
                }
            }
        );
    }	//close SudokuGrid constructor
    
    public void showPuzzle(Puzzle puzzle){
        this.puzzle = puzzle;
        for(int i = 0; i < 81; i++){
            cells[i].setText(puzzle.getValue(i) == 0 ? "" : "" + puzzle.getValue(i));
            cells[i].setForeground(puzzle.isGiven(i) ? Color.black : Color.blue);
            // The chosen cell shows yellow even when it is a given.
            cells[i].setBackground(i == chosen ? Color.yellow : puzzle.isGiven(i) ? Color.lightGray : Color.white);
        }
    }
    
}	//close SudokuGrid
