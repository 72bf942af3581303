/*
 * Holds the current Puzzle and connects it to the grid, the side panels and, during a competitive
 * game, a socket to the other player. Every change to the puzzle ends in puzzleChanged, which
 * repaints, updates the competitive panel, sends "progress errors" to the opponent and checks for
 * a solved grid. hostGame and joinGame both run play on a new thread, which reads the socket and
 * passes each UI change to the Swing event thread through invokeLater. The opponent field marks a
 * running competitive game: startGame sets it and endGame clears it.
 */
package sudoku.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Random;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sudoku.game.Puzzle;
import sudoku.game.PuzzleDifficulty;
import sudoku.ui.nav.NavComp;
import sudoku.ui.nav.NavCompPlay;
import sudoku.ui.nav.NavCustom;
import sudoku.ui.nav.NavDifficulty;
import sudoku.ui.nav.NavMain;
import sudoku.ui.nav.NavSingle;

/**
 * The main window: the grid, one side panel at a time on its left, and the current game.
 */
@SuppressWarnings("serial")
public class UIFrame extends JFrame {
    private boolean
        singMode,
        compMode;
    
    /**
     * All givens are 0, so every cell accepts entries.
     */
    private Puzzle puzzle = new Puzzle(new int[81]);	//empty grid until a game starts
    private PrintWriter opponent;	//null outside a competitive game
    /**
     * Created with this frame so that keys typed in the grid come back through enterNumber.
     */
    private SudokuGrid grid = new SudokuGrid(this);
    
    private CardLayout navCards = new CardLayout();
    private JPanel navPanel = new JPanel(navCards);
    private NavDifficulty navDifficulty = new NavDifficulty(this, "Difficulty");
    private NavCompPlay navCompPlay = new NavCompPlay(this, "Competitive Game");
    
    public UIFrame(){
        super("Sudoku");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        
        navPanel.add(new NavMain(this, "Main Menu"), "main");
        navPanel.add(new NavComp(this, "Competitive"), "comp");
        navPanel.add(navDifficulty, "difficulty");
        navPanel.add(new NavSingle(this, "Single Player"), "single");
        navPanel.add(navCompPlay, "compPlay");
        navPanel.add(new NavCustom(this, "Custom Puzzle"), "custom");
        add(navPanel, BorderLayout.WEST);
        add(grid);
        // The grid stores the puzzle it shows, so it must get one before the first press on a
        // cell.
        grid.showPuzzle(puzzle);
        pack();
    }
    
    public static void main(String[] args){
        // Builds and shows the window on the Swing event thread.
        SwingUtilities.invokeLater(() -> new UIFrame().setVisible(true));
    }
    
    //----------------------
    // Modes & side panels
    //----------------------
    
    public void setCompMode(boolean competitive){
        // After any call exactly one of the two flags is set; before the first call both are
        // false.
        compMode = competitive;
        singMode = !competitive;
    }
    
    public boolean getCompMode(){
        return compMode;
    }
    
    public boolean getSingMode(){
        return singMode;
    }
    
    public void showNavMain(){
        navCards.show(navPanel, "main");
    }
    
    public void showNavComp(){
        navCards.show(navPanel, "comp");
    }
    
    /**
     * Called with true from the single-player menu and from the custom editor's Back, and with
     * false from Host Game.
     */
    public void showNavDifficulty(Boolean customOption){
        navDifficulty.setCustomOption(customOption);
        navCards.show(navPanel, "difficulty");
    }
    
    public void showNavSingle(){
        navCards.show(navPanel, "single");
    }
    
    //----------------------
    // Puzzle & play actions
    //----------------------
    
    public void generatePuzzle(PuzzleDifficulty difficulty){
        // generate keeps trying until it reaches the difficulty's exact count of givens, and the
        // window waits until it returns.
        puzzle = Puzzle.generate(difficulty, new Random());
        grid.showPuzzle(puzzle);
    }
    
    public void enterNumber(int cell, int number){
        // enter returns false for a given cell or an unchanged number, so nothing is redrawn or
        // sent then.
        if(puzzle.enter(cell, number)){
            puzzleChanged();
        }
    }
    
    // Five hints in a competitive game
    public void hint(){
        // Fills the first empty or wrong cell from the solution and adds one to the puzzle's hint
        // count; in a competitive game the panel is then told the limit of 5, and the button is
        // turned off when the fifth hint is used.
        puzzle.hint();
        if(opponent != null){
            navCompPlay.updateHintDisplay(5);
            if(getHintsUsed() == 5){
                navCompPlay.disableHintButton();
            }
        }
        puzzleChanged();
    }
    
    public void undo(){
        puzzle.undo();
        puzzleChanged();
    }
    
    public void redo(){
        puzzle.redo();
        puzzleChanged();
    }
    
    public void resetGrid(){
        puzzle.reset();
        puzzleChanged();
    }
    
    public int getHintsUsed(){
        return puzzle.getHintsUsed();
    }
    
    private void puzzleChanged(){
        grid.showPuzzle(puzzle);
        if(opponent != null){
            navCompPlay.setPlayerProgress(puzzle.getProgress());
            navCompPlay.undoEnable(puzzle.canUndo());
            navCompPlay.redoEnable(puzzle.canRedo());
            // One line per change, e.g. "37 false": the other side's play loop reads the int and
            // then the boolean.
            opponent.println(puzzle.getProgress() + " " + puzzle.hasErrors());
        }
        // Runs after sending, so the opponent gets the final progress line before endGame closes
        // the connection.
        if(puzzle.isSolved() && opponent != null){
            gameOver("You solved it first: you won!");
        }
        else if(puzzle.isSolved()){
            message("Puzzle solved!");
        }
    }
    
    protected void message(String text){
        JOptionPane.showMessageDialog(this, text);
    }
    
    //----------------------
    // Custom puzzle & competitive game
    //----------------------
    
    public void editCustomPuzzle(){
        // A puzzle with no givens: the numbers typed now become the givens in playCustomPuzzle.
        puzzle = new Puzzle(new int[81]);
        grid.showPuzzle(puzzle);
        navCards.show(navPanel, "custom");
    }
    
    public void playCustomPuzzle(){
        // countSolutions returns 0 for conflicting entries and stops counting at 2, so only a grid
        // with exactly one solution passes; the new Puzzle turns the typed entries into givens.
        if(Puzzle.countSolutions(puzzle.getValues(), new int[81]) == 1){
            puzzle = new Puzzle(puzzle.getValues());
            grid.showPuzzle(puzzle);
            showNavSingle();
        }
        else{
            message("This puzzle has no single solution.");
        }
    }
    
    public void hostGame(){
        // Arrays.toString gives "[5, 0, 3, ...]"; removing every non-digit leaves 81 digits, since
        // each value 0-9 is a single digit.
        String givens = Arrays.toString(puzzle.getValues()).replaceAll("\\D", "");
        try{
            // Binding on the event thread reports a busy port straight away; only the wait for a
            // guest moves to the new thread.
            ServerSocket server = new ServerSocket(port());
            setTitle("Sudoku - waiting for an opponent");
            new Thread(() -> {
                // The server socket is closed after one accept, so one guest can join a hosted
                // game.
                try(ServerSocket listening = server){
                    play(listening.accept(), givens);
                }
                catch(IOException e){
                }
            }).start();
        }
        catch(IOException e){
            message("Can't host a game: " + e.getMessage());
        }
    }
    
    public void joinGame(){
        // Null when the dialog is cancelled.
        String host = askHost();
        if(host == null){
            return;
        }
        try{
            Socket socket = new Socket(host, port());
            new Thread(() -> play(socket, null)).start();
        }
        catch(IOException e){
            message("Nobody to play with at " + host);
        }
    }
    
    private static int port(){
        // Reads the system property sudoku.port, falling back to 4321 when it is missing or not a
        // number.
        return Integer.getInteger("sudoku.port", 4321);
    }
    
    /**
     * Protected so a subclass can answer without a dialog.
     */
    protected String askHost(){
        return JOptionPane.showInputDialog(this, "Host address:", "localhost");
    }
    
    // The host sends the givens as 81 digits, then each side "progress errors" on each change
    private void play(Socket socket, String hostGivens){
        try{
            Scanner in = new Scanner(socket.getInputStream());
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            // The guest reads the 81 digits as one token; the host uses its own and sends them, so
            // both sides build the same Puzzle.
            String givens = hostGivens == null ? in.next() : hostGivens;
            if(hostGivens != null){
                out.println(givens);
            }
            // Maps each digit character to its number, e.g. '5' to 5.
            Puzzle game = new Puzzle(givens.chars().map(digit -> digit - '0').toArray());
            SwingUtilities.invokeLater(() -> startGame(game, out));
            // Ends when the stream ends or the next token is not an int.
            while(in.hasNextInt()){
                int progress = in.nextInt();
                boolean errors = in.nextBoolean();
                // progress and errors are new variables on each pass, so each queued update keeps
                // its own values.
                SwingUtilities.invokeLater(() -> navCompPlay.setOpponentProgress(progress, errors));
            }
        }
        catch(IOException e){
        }
        // Closed from this side: the game has ended already
        SwingUtilities.invokeLater(() -> {
            // endGame closes the socket on this side, so only a connection ended by the other side
            // shows this message.
            if(!socket.isClosed()){
                gameOver("Your opponent left the game.");
            }
        });
    }
    
    private void startGame(Puzzle game, PrintWriter out){
        puzzle = game;
        // Set before puzzleChanged so the first progress line is sent and the competitive panel is
        // filled.
        opponent = out;
        setTitle("Sudoku");
        navCompPlay.resetPanel();
        puzzleChanged();
        navCards.show(navPanel, "compPlay");
    }
    
    public void endGame(){
        if(opponent != null){
            // Closing the writer closes the socket's output stream and the socket, so the other
            // side's reader reaches the end of its stream.
            opponent.close();
        }
        opponent = null;
        showNavMain();
    }
    
    public void localPlayerLost(){
        gameOver("Your opponent solved it first: you lost.");
    }
    
    /**
     * The connection is closed and the main menu shown before the modal dialog waits for the
     * player.
     */
    private void gameOver(String text){
        endGame();
        message(text);
    }
    
}	//close UIFrame
