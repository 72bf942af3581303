package sudoku.ui.nav;

import java.awt.Component;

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
        label.setFont(label.getFont().deriveFont(14f));
        label.setAlignmentX(CENTER_ALIGNMENT);
        return label;
    }
    
    // Wraps inside the panel
    public JLabel textLabel(String text){
        JLabel label = new JLabel("<html><body style='width:90px'>" + text);
        label.setAlignmentX(CENTER_ALIGNMENT);
        return label;
    }
    
}	//close NavTemplate
