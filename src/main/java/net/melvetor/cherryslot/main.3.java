package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Mutable game state is held in static fields and read through mostCurrent, so every handler below
 * assumes mostCurrent is set before it runs.
 */
public class main extends Activity implements B4AActivity{
	public static boolean blinkEnabled;
	public static boolean animating;
	public static float spinSpeed;
	public static float scaleFactor;
	public static int columnIndex;
	public static int holdCount;
	public static int fadeFrames;
	public static int reelStepHeight;
	public static int reelStartY;
	public Actions actions = null;
	public Interpolation interpolation = null;
	public Actor[] reelActors = null;
	public static float posX;
	public static float jackpotMultiplier;
	public static int screenWidth;
	public static int screenHeight;
	public static int gameState;
	public static int activeSlot;
	public static boolean autoPlay;
	public static boolean gameOver;
	public static boolean jackpotHit;
	public static double balance;
	public static double bonusTimer;
	public static int activeLines;
	public static int lineCount;
	public static String message = "";
	public static double bet;
	public static main mostCurrent;

    public static class _typrulli {
        public boolean IsInitialized;
        public float NumeroAttuale;
        public float numeroStep;
        public int Rullo;
        public int stato;
        public float velocita;

        public void Initialize() {
            IsInitialized = true;
            numeroStep = 0.0f;
            NumeroAttuale = 0.0f;
            velocita = 0.0f;
            stato = 0;
            Rullo = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static int cherryCount;
	public static int bellCount;
	public static int lineCount2;
	public static int barCount;
	public static int betAmount;

	/**
	 * Appends three rollers to menuList in order 1, 2, 3, each slightly slower (0.15, 0.14, 0.13),
	 * so they would stop one after another rather than together.
	 */
	public static String setupRollers() throws Exception{
        _typrulli roller1 = new _typrulli();
        roller1.Initialize();
        roller1.numeroStep = 0f;
        roller1.NumeroAttuale = 0f;
        roller1.velocita = 0.15f;
        roller1.stato = 1;
        roller1.Rullo = 1;
        mostCurrent.menuList.Add(roller1);

        _typrulli roller2 = new _typrulli();
        roller2.Initialize();
        roller2.numeroStep = 0f;
        roller2.NumeroAttuale = 0f;
        roller2.velocita = 0.14f;
        roller2.stato = 1;
        roller2.Rullo = 2;
        mostCurrent.menuList.Add(roller2);

        _typrulli roller3 = new _typrulli();
        roller3.Initialize();
        roller3.numeroStep = 0f;
        roller3.NumeroAttuale = 0f;
        roller3.velocita = 0.13f;
        roller3.stato = 1;
        roller3.Rullo = 3;
        mostCurrent.menuList.Add(roller3);
        return "";
    }

	public static String animateReels() throws Exception{
		rotateReels();
		float interval;
		int i;
		scaleFactor = 0.15f;
		interval = scaleFactor;
		int reel = 0;
		int maxReel = 4;

		// Reset every reel actor to its start height and slide it down by one step
		for (i = reel; i <= maxReel; i++) {
			mostCurrent.reelActors[i].setY(reelStartY);
			mostCurrent.reelActors[i].clearActions();
			mostCurrent.reelActors[i].addAction(Actions.MoveBy3(0.0f, (float)(-reelStepHeight), interval, Interpolation.linear));
		}
		return "";
	}

	/**
	 * Always returns false, whichever branch handles the touch.
	 */
	public static boolean _ip_touchup(int x, int y, int pointer) throws Exception{

        // Convert the touch point from screen pixels to virtual game coordinates (Y grows upwards)
        double scaleX = screenWidth;
        double touchX = x;
        double screenWidthPixels = mostCurrent.lGdx.Graphics().getWidth();
        // Example: with screenWidth 1920 on a 960-pixel-wide display, a touch at x=480 gives posX
        // 960.
        posX = (float) (scaleX * (touchX / screenWidthPixels));

        double scaleY = screenHeight;
        double screenHeightPixels = screenHeight;
        double touchY = y;
        double screenHeightBase = mostCurrent.lGdx.Graphics().getHeight();
        jackpotMultiplier = (float) (scaleY - screenHeightPixels * (touchY / screenHeightBase));

		if (gameState == 8 && posX > 190.0f && posX < 950.0f) {

			if (jackpotMultiplier > 80.0f && jackpotMultiplier < 1400.0f) {

				if (animating) {
					return false;
				}

				// Map the touch to a cell of the 2-column grid
				double scaleX2 = posX - 190.0f;
				double columnWidth = 380.0;
				// Example: posX 600 with Y 550 gives column (410/380)+1 = 2 and row 350/300 = 1,
				// so cell 2+1*2 = 4. Y values from 80 to 200 give a negative offset, which
				// truncates to row 0.
				columnIndex = (int) ((scaleX2 / columnWidth) + 1.0);

				double scaleY2 = jackpotMultiplier - 200.0f;
				double rowHeight = 300.0;
				int rowOffset = (int) (scaleY2 / rowHeight);
				columnIndex = columnIndex + (rowOffset * 2);
				// Tapping the selected cell again clears the selection to 0.
				if (activeSlot != columnIndex) {
					activeSlot = columnIndex;
				} else {
					columnIndex = 0;
					activeSlot = columnIndex;
				}

				if (lineCount == columnIndex) {
					balance = balance + betAmount;
					playSound(mostCurrent._snd_coin3);
                    // animating stays set, so every later tap in this grid returns early.
                    animating = true;
					bonusTimer = 10.0;
				} else {
					playSound(mostCurrent._snd_stop);
					// Integer halving: a bet of 1 becomes 0, which drops back to state 1.
					betAmount = (int) (betAmount / 2.0);
					if (betAmount == 0) {
						gameState = 1;
					}
				}
				return false;
			}

			if (jackpotMultiplier > 1600) {
				return false;
			}
		}

		if (gameState == 7 && posX > 140.0f && posX < 1840.0f) {
			if (jackpotMultiplier > 0.0f && jackpotMultiplier < 512.0f) {
				// A tap in the lower band only starts timing when spinSpeed has nearly stopped.
				if (spinSpeed < 0.01) {
					setupTimings();
				}
			} else if (jackpotMultiplier > 700) {
				gameState = 1;
				spinReels();
				return false;
			}
		}

		if (gameState == 1) {

			if (jackpotMultiplier > 300.0f && jackpotMultiplier < 650.0f) {

				// Each zone toggles its hold flag and returns or takes one from holdCount. With
				// holdCount at 0 no zone responds, not even to release a hold.
				if (blinkEnabled && holdCount > 0) {

					if (posX >= 200.0f && posX < 400.0f) {
						if (autoPlay) {
							holdCount = holdCount + 1;
							autoPlay = false;
						} else {
							holdCount = holdCount - 1;
							autoPlay = true;
						}
						playSound(mostCurrent._snd_hold);
					}
					if (posX >= 400.0f && posX < 580.0f) {
						if (gameOver) {
							holdCount++;
							gameOver = false;
						} else {
							holdCount--;
							gameOver = true;
						}
						playSound(mostCurrent._snd_hold);
					}

					if (posX >= 580.0f && posX < 760.0f) {
						if (jackpotHit) {
							holdCount++;
							jackpotHit = false;
						} else {
							holdCount--;
							jackpotHit = true;
						}
						playSound(mostCurrent._snd_hold);
					}
				}

			} else if (jackpotMultiplier > 700.0f) {
				return false;
			}

			if (jackpotMultiplier > 150.0f && jackpotMultiplier < 650.0f) {
				if (blinkEnabled) {

					if (posX < 200.0f) {
						cherryCount = 0;
						bellCount = 0;
						lineCount2 = 0;
						barCount = 0;
						fadeFrames = 0;

						if (balance > bet + 1.0) {
							playSound(mostCurrent._snd_stop);
                            bet++;
							// The bet cycles 1 to 5 and then wraps to 1.
							if (bet > 5.0) bet = 1.0;
						} else {
                            bet = balance;
							if (balance <= 0.0) {
								message = "GAME OVER";
								bet = 1.0;
							}
						}
						activeLines = 3;
						return false;
					} else if (posX >= 760.0f) {
						spinReels();
					}
				}
			}
		}
		return false;
	}

}
