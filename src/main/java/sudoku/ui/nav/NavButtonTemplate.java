package sudoku.ui.nav;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * The side panels' button: 160 x 35, centred in the panel.
 */
@SuppressWarnings("serial")
public class NavButtonTemplate extends JButton {
    
    public NavButtonTemplate(String text){
        super(text);
        
        Dimension size = new Dimension(160,35);
        setMinimumSize(size);
        setMaximumSize(size);
        setAlignmentX(CENTER_ALIGNMENT);
        setMargin(new Insets(0,0,0,0));
    }
    
    // Follows the maximum size, which a panel may make narrower
    public Dimension getPreferredSize(){
        return getMaximumSize();
    }
    
}	//close NavButtonTemplate
