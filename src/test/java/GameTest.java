/*
 * Drives the running game from outside its threads. Each test presses keys by calling the frame's
 * key listeners directly, then polls snapshots of the thread's path list until the head has moved.
 * Board checks compare every Raster cell's colour with the path and the goal. Tests 1–5 use a live
 * game, test 6 crashes it, and tests 7 and 8 work against the stopped thread's static mode and its
 * pickGoal method.
 */
import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// One game, started by Main, driven through its jobs in order: PathThread.mode and GameFrame.Raster
// are static, and a crashed game never ends its thread.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {
	/**
	 * Collects everything the game prints, so a test can count the newlines added when the goal is
	 * taken or the path is hit.
	 */
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static GameFrame frame;
	static PathThread game;

	@BeforeAll
	static void startMain() {
		// Stdout is redirected before Main starts, so output from the first tick is captured too,
		// and autoflush makes each println visible right away.
		System.setOut(new PrintStream(printed, true));
		Main.main(new String[0]);
		for (Frame f : Frame.getFrames()) if (f instanceof GameFrame) frame = (GameFrame) f;
		for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof PathThread) game = (PathThread) t;
	}

	@Test @Order(1)
	void mainOpensTheBoardWithTheGoalAndThePath() {
		assertTrue(frame.isShowing());
		assertFalse(frame.getTitle().isEmpty());
		assertEquals(frame.getWidth(), frame.getHeight());
		assertEquals(GameFrame.Hoehe, GameFrame.Raster.size());
		for (Object row : GameFrame.Raster) assertEquals(GameFrame.Breite, ((ArrayList) row).size());
		// The goal stores its row in x and its column in y, so the bottom-right corner is x =
		// Hoehe-1 and y = Breite-1. boardShowsGame reads it the same way.
		assertEquals(GameFrame.Hoehe - 1, game.goal.x);
		assertEquals(GameFrame.Breite - 1, game.goal.y);
		waitFor("white board, blue goal, dark path", GameTest::boardShowsGame);
	}

	@Test @Order(2)
	void eachTickMovesTheHeadOnAndDropsTheOldestCells() {
		Position from = head();
		Position to = next(from);
		assertEquals((from.x + 1) % GameFrame.Breite, to.x);
		assertEquals(from.y, to.y);
		waitFor("only the newest steps cells dark", GameTest::boardShowsGame);
	}

	@Test @Order(3)
	void anArrowKeyTurnsThePath() {
		press(VK_DOWN);
		Position from = next(head());
		Position to = next(from);
		assertEquals(from.x, to.x);
		assertEquals((from.y + 1) % GameFrame.Hoehe, to.y);
	}

	@Test @Order(4)
	void theHeadWrapsAtEveryEdge() {
		crossEdge(0, 1);
		turn(VK_LEFT);
		crossEdge(-1, 0);
		turn(VK_UP);
		crossEdge(0, -1);
		turn(VK_RIGHT);
		crossEdge(1, 0);
	}

	@Test @Order(5)
	void takingTheGoalPrintsGrowsAndPlacesANewGoal() {
		// The path length and the line count are saved first, so the goal being taken shows as
		// exactly one more step and one more printed line.
		int steps = game.steps;
		int lines = lines();
		Position goal = game.goal;
		waitFor("the head to take the goal", () -> {
			// Modes 1 and 2 move horizontally and modes 3 and 4 vertically. The head goes down
			// until it is on the goal's row, then right along it, wrapping if needed.
			boolean vertical = PathThread.mode >= 3;
			if (head().y != goal.x && !vertical) press(VK_DOWN);
			if (head().y == goal.x && vertical) press(VK_RIGHT);
			return game.steps != steps;
		});
		assertEquals(steps + 1, game.steps);
		assertEquals(lines + 1, lines());
		assertNotSame(goal, game.goal);
		waitFor("the longer path and the new goal off it", GameTest::boardShowsGame);
	}

	@Test @Order(6)
	void runningIntoThePathPrintsAndStopsIt() {
		int lines = lines();
		// Each round waits for a move and then sends three turns, one per tick. Moving right, it
		// sends UP, LEFT, DOWN: (x,y-1), (x-1,y-1), then (x-1,y), the cell the head just left. Up
		// to 20 rounds cover turns that land mid-tick.
		for (int tries = 0; tries < 20 && !stopped(); tries++) {
			// three turns, one tick apart, lead the head back into the cell behind it
			int back = new int[] {0, VK_LEFT, VK_RIGHT, VK_DOWN, VK_UP}[PathThread.mode];
			int[] keys = PathThread.mode <= 2 ? new int[] {VK_UP, back, VK_DOWN} : new int[] {VK_LEFT, back, VK_RIGHT};
			Position at = next(head());
			for (int key : keys) {
				press(key);
				at = next(at);
			}
		}
		assertTrue(stopped());
		assertTrue(lines() > lines);
	}

	@Test @Order(7)
	void aKeyNeverTurnsThePathStraightBack() {
		press(VK_UP);
		int[][] keysAndModes = {{VK_RIGHT, 1}, {VK_LEFT, 1}, {VK_UP, 3}, {VK_DOWN, 3},
				{VK_LEFT, 2}, {VK_RIGHT, 2}, {VK_DOWN, 4}, {VK_UP, 4}};
		for (int[] keyAndMode : keysAndModes) {
			press(keyAndMode[0]);
			assertEquals(keyAndMode[1], PathThread.mode);
		}
	}

	@Test @Order(8)
	void aNewGoalIsNeverPlacedOnThePath() throws Exception {
		// the crashed game's thread no longer touches its path: fill every cell but the top-left one
		game.path = new ArrayList();
		for (int y = 0; y < GameFrame.Hoehe; y++)
			for (int x = 0; x < GameFrame.Breite; x++)
				if (x + y > 0) game.path.add(new Position(x, y));
		// pickGoal is private, so it is called through reflection. With only (0,0) free, every
		// pick must land there.
		Method pickGoal = PathThread.class.getDeclaredMethod("pickGoal");
		pickGoal.setAccessible(true);
		for (int i = 0; i < 10; i++) {
			Position goal = (Position) pickGoal.invoke(game);
			assertEquals(0, goal.x + goal.y);
		}
	}

	static int lines() {
		// split with limit -1 keeps the trailing empty piece, so "a\nb\n" gives three pieces and a
		// count of 2 newlines.
		return printed.toString().split("\n", -1).length - 1;
	}

	static void press(int key) {
		for (KeyListener listener : frame.getKeyListeners())
			listener.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void turn(int key) {
		press(key);
		// Two moves go by so that the step crossEdge measures starts after the new direction is in
		// effect, even if the key arrived mid-tick.
		next(next(head()));
	}

	static void crossEdge(int dx, int dy) {
		// Hoehe+Breite+1 steps are enough to reach an edge in either direction. Each step must
		// match the expected wrapped position.
		for (int i = 0; i <= GameFrame.Hoehe + GameFrame.Breite; i++) {
			Position from = head();
			Position to = next(from);
			assertEquals((from.x + dx + GameFrame.Breite) % GameFrame.Breite, to.x);
			assertEquals((from.y + dy + GameFrame.Hoehe) % GameFrame.Hoehe, to.y);
			// A wrap shows as the modular position differing from the plain sum. With Breite 10, x
			// 9 and dx 1, the expected value is 0, not 10, so the edge was crossed.
			if (to.x != from.x + dx || to.y != from.y + dy) return;
		}
		fail("no edge crossed");
	}

	static boolean stopped() {
		Position head = head();
		try {
			// If the last cell is still the same object after five tick delays, the thread is no
			// longer advancing.
			Thread.sleep(5 * game.delay);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		return head == head();
	}

	static List<Position> path() {
		while (true) {
			List<Position> path = new ArrayList<Position>(game.path);
			// The live list is copied and read again until a snapshot is non-empty and free of
			// nulls, so head() can always take the last entry.
			if (!path.isEmpty() && !path.contains(null)) return path;
		}
	}

	static Position head() {
		List<Position> path = path();
		return path.get(path.size() - 1);
	}

	// the position the head took right after `from`
	static Position next(Position from) {
		// The head is compared by identity, so this returns once any new cell is appended, then
		// finds from in a fresh snapshot and returns the entry after it.
		waitFor("the head to move", () -> head() != from);
		List<Position> path = path();
		return path.get(path.indexOf(from) + 1);
	}

	static boolean boardShowsGame() {
		List<Position> path = path();
		Position goal = game.goal;
		// The path must hold exactly steps cells. Then each cell must be dark grey on the path,
		// blue at the goal and white elsewhere, and the goal must never overlap the path.
		if (path.size() != game.steps) return false;
		for (int y = 0; y < GameFrame.Hoehe; y++) {
			for (int x = 0; x < GameFrame.Breite; x++) {
				boolean onPath = false;
				for (Position cell : path) onPath |= cell.x == x && cell.y == y;
				boolean isGoal = goal.y == x && goal.x == y;
				if (onPath && isGoal) return false;
				Color color = onPath ? Color.darkGray : isGoal ? Color.BLUE : Color.white;
				if (!color.equals(((ColorCell) ((ArrayList) GameFrame.Raster.get(y)).get(x)).panel.getBackground())) return false;
			}
		}
		return true;
	}

	static void waitFor(String what, BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 30000;
		// Polls with Thread.yield instead of sleeping, and fails after 30 seconds.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
			Thread.yield();
		}
	}
}
