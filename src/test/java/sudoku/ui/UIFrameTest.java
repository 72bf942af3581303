/*
 * Drives two UIFrame windows in one JVM through their buttons, grid labels and typed keys, without
 * ever showing them. The static helpers find visible components by type and text, read the grid
 * back as 81 digits and work out the solution by asking a Puzzle built from the shown digits for
 * hints until none are left. The competitive tests connect a hosting frame and a joining guest
 * over a local socket, then poll the other side with await, since its updates come from another
 * thread.
 */
package sudoku.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import sudoku.game.Puzzle;
import sudoku.game.PuzzleDifficulty;
import sudoku.ui.nav.StatusBar;

public class UIFrameTest {
    /**
     * Collects messages in a string instead of showing dialogs, and always answers "localhost" for
     * the host.
     */
    static class TestFrame extends UIFrame {
        String messages = "";
        
        protected void message(String text){
            messages += text;
        }
        
        protected String askHost(){
            return "localhost";
        }
    }
    
    /**
     * Each connecting test uses the next port, so it never binds a port that an earlier test used.
     */
    private static int port = 43210;
    private TestFrame frame = new TestFrame(), guest = new TestFrame();
    
    // The visible components of a type; the grid's cells are the last labels
    static <T> List<T> shown(Container container, Class<T> type, List<T> found){
        for(Component component : container.getComponents()){
            if(component.isVisible() && type.isInstance(component)) found.add(type.cast(component));
            if(component.isVisible()) shown((Container) component, type, found);
        }
        return found;
    }
    
    static AbstractButton button(UIFrame frame, String text){
        for(AbstractButton button : shown(frame, AbstractButton.class, new ArrayList<AbstractButton>())){
            if(button.getText().equals(text)) return button;
        }
        return null;
    }
    
    static void click(UIFrame frame, String... texts){
        for(String text : texts) button(frame, text).doClick(0);
    }
    
    static JLabel label(UIFrame frame, int cell){
        List<JLabel> labels = shown(frame, JLabel.class, new ArrayList<JLabel>());
        // Counts back from the end, e.g. cell 0 is the 81st label from the end.
        return labels.get(labels.size() - 81 + cell);
    }
    
    // A click on the cell, then a key typed
    static void type(UIFrame frame, int cell, int key){
        // The grid's listener ignores its event, so null is enough here.
        label(frame, cell).getMouseListeners()[0].mousePressed(null);
        // The label's parent is the grid panel, which holds the key listener.
        label(frame, cell).getParent().getKeyListeners()[0].keyTyped(new KeyEvent(frame, KeyEvent.KEY_TYPED, 0, 0, 0, (char) key));
    }
    
    // The grid as 81 digits, 0 for an empty cell
    static String grid(UIFrame frame){
        String grid = "";
        for(int i = 0; i < 81; i++) grid += label(frame, i).getText().isEmpty() ? "0" : label(frame, i).getText();
        return grid;
    }
    
    static Puzzle solution(UIFrame frame){
        Puzzle solved = new Puzzle(grid(frame).chars().map(digit -> digit - '0').toArray());
        while(solved.hint() >= 0);
        return solved;
    }
    
    static void solve(UIFrame frame){
        Puzzle solved = solution(frame);
        // Typing onto a given is refused by enter, so only the empty cells change.
        for(int i = 0; i < 81; i++) type(frame, i, '0' + solved.getValue(i));
    }
    
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 seconds, then reports the final state.
        for(int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(25);
        return condition.getAsBoolean();
    }
    
    @Test
    public void eachDifficultyGivesPuzzleWithItsGivensAndBackLeadsToMainMenu(){
        for(PuzzleDifficulty difficulty : PuzzleDifficulty.values()){
            // Turns an enum name into the button text, e.g. DIFFICULT into "Difficult"; the Back
            // in between checks that the difficulty panel returns to the single-player menu.
            click(frame, "Single Player", "Back", "Single Player", difficulty.name().charAt(0) + difficulty.name().substring(1).toLowerCase());
            // Counts the non-zero digits, which are the givens.
            assertEquals(difficulty.getGivens(), grid(frame).replace("0", "").length());
            click(frame, "Main Menu");
        }
    }
    
    @Test
    public void typingUndoRedoHintAndReset(){
        click(frame, "Single Player", "Mild");
        String givens = grid(frame);
        int empty = givens.indexOf('0'), right = solution(frame).getValue(empty);
        // Splitting on the non-zero digits makes the first piece as long as the index of the first
        // given, so this Backspace goes to a given and must change nothing.
        type(frame, givens.split("[1-9]")[0].length(), '\b');	//a given
        type(frame, empty, '4');
        type(frame, empty, '\b');
        assertEquals(givens, grid(frame));
        click(frame, "Undo");
        assertEquals('4', grid(frame).charAt(empty));
        click(frame, "Redo");
        assertEquals(givens, grid(frame));
        // Always a wrong number: right 9 gives '1', and right 3 gives '4'.
        type(frame, empty, '1' + right % 9);
        click(frame, "Hint!");
        // The hint replaces the wrong number with the right one.
        assertEquals('0' + right, grid(frame).charAt(empty));
        click(frame, "Reset Grid");
        assertEquals(givens, grid(frame));
    }
    
    @Test
    public void customPuzzleIsPlayedOnTypedGivens(){
        // The fixed seed gives the same puzzle on every run.
        Puzzle typed = Puzzle.generate(PuzzleDifficulty.EASY, new Random(3));
        click(frame, "Single Player", "Custom");
        for(int i = 0; i < 81; i++) type(frame, i, '0' + typed.getValue(i));
        click(frame, "Play Puzzle");
        // After Play Puzzle every typed number is a given, so Backspace clears nothing.
        for(int i = 0; i < 81; i++) type(frame, i, '\b');
        click(frame, "Hint!");
        // The same hint on the source puzzle should produce the same digits as the frame.
        typed.hint();
        assertEquals(Arrays.toString(typed.getValues()).replaceAll("\\D", ""), grid(frame));
        solve(frame);
        assertEquals("Puzzle solved!", frame.messages);
    }
    
    @Test
    public void customPuzzleWithoutSingleSolutionIsRefused(){
        click(frame, "Single Player", "Custom");
        // A single 5 leaves many solutions, so the puzzle is refused and the editor keeps the
        // entry.
        type(frame, 0, '5');
        click(frame, "Play Puzzle");
        assertEquals("This puzzle has no single solution.", frame.messages);
        assertEquals('5', grid(frame).charAt(0));
    }
    
    // frame hosts, guest joins; returns the guest's bar of its opponent
    private StatusBar connect() throws InterruptedException {
        // port() reads this property each time a game is hosted or joined.
        System.setProperty("sudoku.port", "" + port++);
        click(frame, "Competitive", "Host Game", "Easy");
        click(guest, "Competitive", "Join Game");
        assertTrue(await(() -> button(guest, "End Game") != null && button(frame, "End Game") != null));
        // The guest's visible panel holds two StatusBars, and the second one is returned as the
        // bar of its opponent.
        return shown(guest, StatusBar.class, new ArrayList<StatusBar>()).get(1);
    }
    
    @Test
    public void opponentSeesProgressAndErrors() throws Exception {
        StatusBar opponentBar = connect();
        Puzzle answer = solution(guest);
        int empty = grid(frame).indexOf('0');
        // A wrong number: the host's progress rises above 0 and errors are reported, so the
        // guest's bar turns red.
        type(frame, empty, '1' + answer.getValue(empty) % 9);
        assertTrue(await(() -> opponentBar.getValue() > 0 && opponentBar.getForeground() == Color.red));
        // One entry can be undone and nothing can be redone yet.
        assertTrue(button(frame, "Undo").isEnabled() && !button(frame, "Redo").isEnabled());
        type(frame, empty, '0' + answer.getValue(empty));
        assertTrue(await(() -> opponentBar.getForeground() == Color.blue));
        click(frame, "Reset Grid");
        // Reset clears every entry, so the progress sent drops to 0.
        assertTrue(await(() -> opponentBar.getValue() == 0));
    }
    
    @Test
    public void fiveHints() throws Exception {
        connect();
        // The button text carries the count of hints left, going from 5 down to 1.
        for(int left = 5; left > 0; left--) click(frame, "Hint! (" + left + " remaining)");
        assertFalse(button(frame, "All Hints Used!").isEnabled());
    }
    
    @Test
    public void firstToSolveWinsAndOtherLoses() throws Exception {
        connect();
        // Runs the typing on the event thread, as real key presses would be.
        SwingUtilities.invokeAndWait(() -> solve(guest));
        assertTrue(await(() -> frame.messages.length() > 0));
        // The guest wins and the host, told by the guest's final progress, loses.
        assertEquals("You solved it first: you won!Your opponent solved it first: you lost.", guest.messages + frame.messages);
    }
    
    @Test
    public void endGameTellsOpponent() throws Exception {
        connect();
        // End Game closes the host's socket, and the guest's reader reaches the end of its stream.
        click(frame, "End Game");
        assertTrue(await(() -> guest.messages.equals("Your opponent left the game.")));
        // The guest's game ended and its main menu is shown again.
        assertNotNull(button(guest, "Single Player"));
    }
    
    @Test
    public void joiningWhereNobodyHosts(){
        System.setProperty("sudoku.port", "" + port++);
        // Back leaves the difficulty panel before a game is hosted, so nothing listens on this
        // port when the guest joins.
        click(guest, "Competitive", "Host Game", "Back", "Join Game");
        assertEquals("Nobody to play with at localhost", guest.messages);
        assertNotNull(button(guest, "Host Game"));
    }
    
}	//close UIFrameTest
