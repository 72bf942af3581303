package sudoku.ui.nav;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base of the side panels: the title at the top, then the panel's parts stacked and centred.
 */
@SuppressWarnings("serial")
public class NavTemplate extends JPanel {
    
    public NavTemplate(String panelTitle){
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        
        add(subTitleLabel(panelTitle));
        add(Box.createVerticalStrut(15));
    }
    
    public Component vSpace(){
        return Box.createVerticalStrut(5);
    }
    
    public JLabel subTitleLabel(String text){
        JLabel label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(Font.BOLD, 14f));
        label.setAlignmentX(CENTER_ALIGNMENT);
        return label;
    }
    
    // The text wraps to stay inside the 160-pixel-wide panel
    public JLabel textLabel(String text){
        JLabel label = new JLabel("<html><body style='width:90px'>" + text);
        label.setAlignmentX(CENTER_ALIGNMENT);
        return label;
    }
    
}	//close NavTemplate
