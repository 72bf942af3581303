/*
 * Side panel of the competitive menu with Host Game, Join Game and Back buttons. Each listener
 * prints the button to standard output and calls one of the button methods, which only forward to
 * UIFrame. Host Game leads to the difficulty panel with its custom option off, Join Game connects
 * to a host at once, and Back shows the main menu.
 */
package sudoku.ui.nav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sudoku.ui.UIFrame;

/**
 * Side panel of the competitive menu.
 */
@SuppressWarnings("serial")
public class NavComp extends NavTemplate {
    private UIFrame uiFrame;
    
    private NavButtonTemplate
        host,
        join,
        back;
    
    public NavComp(UIFrame uiFrame, String panelTitle){
        super(panelTitle);
        
        this.uiFrame = uiFrame;
        
        host = new NavButtonTemplate("Host Game");
        join = new NavButtonTemplate("Join Game");
        back = new NavButtonTemplate("Back");
        
        add(host);
        add(vSpace());
        add(join);
        add(vSpace());
        add(back);
        
        host.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Host Game");
                    hostButton();
                }
            }
        );
        join.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent pressed){
                    System.out.println("Nav Button Pushed - Join Game");
                    joinButton();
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
    }	//close NavComp constructor
    
    //----------------------
    //	Buttons & functions:
    //----------------------
    
    public void hostButton(){
        // A hosted game first goes through the difficulty panel, here with false as its custom
        // option.
        uiFrame.showNavDifficulty(false);
    }
    
    public void joinButton(){
        // joinGame asks for the host address; if nobody is listening it shows a message and this
        // panel stays.
        uiFrame.joinGame();
    }
    
    public void backButton(){
        uiFrame.showNavMain();
    }
    
}	//close NavComp class
