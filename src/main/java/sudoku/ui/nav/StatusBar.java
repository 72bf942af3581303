package sudoku.ui.nav;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JProgressBar;

/**
 * A player's progress, 0 to 100: blue, or red for errors.
 */
@SuppressWarnings("serial")
public class StatusBar extends JProgressBar {
    
    public StatusBar(){
        setPreferredSize(new Dimension(120,20));
        setForeground(Color.blue);
    }
    
    public void setBarSize(int progress){
        setValue(progress);
    }
    
    public void barHasErrors(boolean errors){
        setForeground(errors ? Color.red : Color.blue);
    }
    
}	//close StatusBar
