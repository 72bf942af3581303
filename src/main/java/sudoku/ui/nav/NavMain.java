/*
 * Side panel shown at start, with Single Player and Competitive buttons. Each listener prints the
 * button to standard output and calls a button method, which sets the frame's mode and then
 * switches the side panel.
 */
package sudoku.ui.nav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sudoku.ui.UIFrame;

/**
 * Side panel shown at start.
 */
@SuppressWarnings("serial")
public class NavMain extends NavTemplate {
    private UIFrame uiFrame;
    
    private NavButtonTemplate
        single,
        competitive;
    
    public NavMain(UIFrame uiFrame, String panelTitle){
        super(panelTitle);
        
        this.uiFrame = uiFrame;
        
        single = new NavButtonTemplate("Single Player");
        competitive = new NavButtonTemplate("Competitive");
        
        add(single);
        add(vSpace());
        add(competitive);
        
        single.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Single Player");
                    singleButton();
                }
            }
        );
        competitive.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Competitive");
                    competitiveButton();
                }
            }
        );
    }	//close NavMain constructor
    
    //----------------------
    //	Buttons & functions:
    //----------------------
    
    public void singleButton(){
        // Sets the single-player flag and clears the competitive one before the difficulty panel
        // opens with its custom option on.
        uiFrame.setCompMode(false);
        uiFrame.showNavDifficulty(true);
    }
    
    public void competitiveButton(){
        // Sets the competitive flag, then shows the host and join menu.
        uiFrame.setCompMode(true);
        uiFrame.showNavComp();
    }
    
}	//close NavMain class
