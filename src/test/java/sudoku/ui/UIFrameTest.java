package sudoku.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

import sudoku.game.Puzzle;
import sudoku.game.PuzzleDifficulty;

public class UIFrameTest {
    static class TestFrame extends UIFrame {
        List<String> messages = new ArrayList<String>();
        
        protected void message(String text){
            messages.add(text);
        }
    }
    
    private TestFrame frame = new TestFrame();
    
    // The visible button with this text, or else the grid's label of that cell
    static Component find(Container container, String text, int cell){
        for(Component component : container.getComponents()){
            if(component instanceof SudokuGrid && text == null){
                return ((SudokuGrid) component).getComponent(cell);
            }
            if(component instanceof AbstractButton && ((AbstractButton) component).getText().equals(text)){
                return component;
            }
            Component found = component.isVisible() && component instanceof Container ? find((Container) component, text, cell) : null;
            if(found != null) return found;
        }
        return null;
    }
    
    static void click(UIFrame frame, String... texts){
        for(String text : texts){
            ((AbstractButton) find(frame.getContentPane(), text, 0)).doClick(0);
        }
    }
    
    static String cell(UIFrame frame, int cell){
        return ((JLabel) find(frame.getContentPane(), null, cell)).getText();
    }
    
    // A click on the cell, then a key typed
    static void type(UIFrame frame, int cell, char key){
        Component label = find(frame.getContentPane(), null, cell);
        label.getMouseListeners()[0].mousePressed(null);
        label.getParent().getKeyListeners()[0].keyTyped(new KeyEvent(label, KeyEvent.KEY_TYPED, 0, 0, 0, key));
    }
    
    // The grid's numbers, solved
    static Puzzle solution(UIFrame frame){
        int[] grid = new int[81];
        for(int i = 0; i < 81; i++) grid[i] = cell(frame, i).isEmpty() ? 0 : Integer.parseInt(cell(frame, i));
        Puzzle solved = new Puzzle(grid);
        while(solved.hint() >= 0);
        return solved;
    }
    
    private int first(boolean empty){
        int cell = 0;
        while(cell(frame, cell).isEmpty() != empty) cell++;
        return cell;
    }
    
    @Test
    public void eachDifficultyGivesPuzzleWithItsGivens(){
        int[] givens = {45, 38, 33, 29, 26};
        String[] names = {"Easy", "Mild", "Tricky", "Difficult", "Insane"};
        for(int d = 0; d < 5; d++){
            click(frame, "Single Player", names[d]);
            int count = 0;
            for(int i = 0; i < 81; i++) count += cell(frame, i).isEmpty() ? 0 : 1;
            assertEquals(givens[d], count);
            click(frame, "Main Menu");
        }
    }
    
    @Test
    public void typingUndoRedoResetAndHint(){
        click(frame, "Single Player", "Mild");
        int empty = first(true), given = first(false);
        String givenText = cell(frame, given);
        type(frame, given, '5');
        type(frame, empty, '4');
        type(frame, empty, '\b');
        type(frame, empty, '5');
        assertEquals(givenText, cell(frame, given));
        click(frame, "Undo");
        assertEquals("", cell(frame, empty));
        click(frame, "Redo");
        assertEquals("5", cell(frame, empty));
        click(frame, "Reset Grid", "Hint!");
        assertEquals("" + solution(frame).getValue(empty), cell(frame, empty));
    }
    
    @Test
    public void backLeadsToMenuOfMode(){
        click(frame, "Single Player", "Back", "Competitive", "Host Game", "Back", "Back");
        assertNotNull(find(frame.getContentPane(), "Single Player", 0));
    }
    
    @Test
    public void fillingGridRightSaysSolved(){
        click(frame, "Single Player", "Easy");
        Puzzle solved = solution(frame);
        for(int i = 0; i < 81; i++) type(frame, i, (char) ('0' + solved.getValue(i)));
        assertEquals("[Puzzle solved!]", frame.messages.toString());
    }
    
    @Test
    public void customPuzzleIsPlayedOnTypedGivens(){
        Puzzle typed = Puzzle.generate(PuzzleDifficulty.EASY, new Random(3));
        click(frame, "Single Player", "Custom");
        for(int i = 0; i < 81; i++) type(frame, i, (char) ('0' + typed.getValue(i)));
        click(frame, "Play Puzzle");
        int empty = first(true), given = first(false);
        click(frame, "Hint!");
        type(frame, given, '\b');
        while(typed.hint() >= 0);
        assertEquals(typed.getValue(empty) + "" + typed.getValue(given), cell(frame, empty) + cell(frame, given));
    }
    
    @Test
    public void customPuzzleWithoutSingleSolutionIsRefused(){
        click(frame, "Single Player", "Custom");
        type(frame, 0, '5');
        click(frame, "Play Puzzle");
        assertEquals("[This puzzle has no single solution.]", frame.messages.toString());
        assertEquals("5", cell(frame, 0));
    }
    
}	//close UIFrameTest
