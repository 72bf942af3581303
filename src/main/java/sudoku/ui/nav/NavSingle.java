/*
 * Side panel of a single-player game, with hint, undo, redo, reset and main menu buttons. Each
 * listener prints the button to standard output and calls a button method, which forwards to
 * UIFrame. Every puzzle action there ends in puzzleChanged, so the grid is redrawn after each
 * press and a message appears once the grid matches the solution.
 */
package sudoku.ui.nav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sudoku.ui.UIFrame;

/**
 * Side panel of a single-player game, where hints have no limit.
 */
@SuppressWarnings("serial")
public class NavSingle extends NavTemplate {
    private UIFrame uiFrame;
    
    private NavButtonTemplate
        hint,
        undo,
        redo,
        reset,
        mainMenu;
    
    public NavSingle(UIFrame uiFrame, String panelTitle){
        super(panelTitle);
        
        this.uiFrame = uiFrame;
        
        hint = new NavButtonTemplate("Hint!");
        undo = new NavButtonTemplate("Undo");
        redo = new NavButtonTemplate("Redo");
        reset = new NavButtonTemplate("Reset Grid");
        mainMenu = new NavButtonTemplate("Main Menu");
        
        add(hint);
        add(vSpace());
        add(undo);
        add(vSpace());
        add(redo);
        add(vSpace());
        add(reset);
        add(vSpace());
        add(mainMenu);
        
        hint.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Hint");
                    hintButton();
                }
            }
        );
        undo.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Undo");
                    undoButton();
                }
            }
        );
        redo.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Redo");
                    redoButton();
                }
            }
        );
        reset.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Reset");
                    resetButton();
                }
            }
        );
        mainMenu.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Main Menu");
                    mainMenuButton();
                }
            }
        );
    }	//close NavSingle constructor
    
    //----------------------
    //	Buttons & functions:
    //----------------------
    
    public void hintButton(){
        // Fills the first empty or wrong cell with the solution's number; in this mode no limit is
        // applied.
        uiFrame.hint();
    }
    
    public void undoButton(){
        // With nothing to undo the puzzle is unchanged, and the grid is just redrawn.
        uiFrame.undo();
    }
    
    public void redoButton(){
        // After a new entry the undone moves are dropped, so redo then has nothing to do.
        uiFrame.redo();
    }
    
    public void resetButton(){
        // Restores the givens and empties the undo history, but the count of hints used stays.
        uiFrame.resetGrid();
    }
    
    public void mainMenuButton(){
        // Only switches the side panel; the puzzle stays in the grid.
        uiFrame.showNavMain();
    }
    
}	//close NavSingle class
