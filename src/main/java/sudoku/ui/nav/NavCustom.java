/*
 * Side panel shown while a custom puzzle's givens are typed into the grid, with Play Puzzle and
 * Back buttons. Each listener prints the button to standard output and calls a button method that
 * forwards to UIFrame.
 */
package sudoku.ui.nav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sudoku.ui.UIFrame;

/**
 * Side panel while a custom puzzle's givens are typed into the grid.
 */
@SuppressWarnings("serial")
public class NavCustom extends NavTemplate {
    private UIFrame uiFrame;
    
    private NavButtonTemplate
        play,
        back;
    
    public NavCustom(UIFrame uiFrame, String panelTitle){
        super(panelTitle);
        
        this.uiFrame = uiFrame;
        
        play = new NavButtonTemplate("Play Puzzle");
        back = new NavButtonTemplate("Back");
        
        add(play);
        add(vSpace());
        add(back);
        
        play.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Play Puzzle");
                    playButton();
                }
            }
        );
        back.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Back");
                    backButton();
                }
            }
        );
    }	//close NavCustom constructor
    
    //----------------------
    //	Buttons & functions:
    //----------------------
    
    public void playButton(){
        // When the typed grid does not have exactly one solution, a message is shown and the grid
        // and this panel stay for more editing.
        uiFrame.playCustomPuzzle();
    }
    
    public void backButton(){
        // Goes back to the difficulty panel with its custom option on, as from the single-player
        // menu.
        uiFrame.showNavDifficulty(true);
    }
    
}	//close NavCustom class
