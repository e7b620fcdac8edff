package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.objects.collections.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class main extends Activity implements B4AActivity{

public static boolean autoPlay;
public static double bet, balance;
public static int betAmount;
public static float rotation, posX, jackpotMultiplier;
public static boolean blinkOn = false, blinkEnabled = false;
public static int gameState, columnIndex, winningChest, screenWidth, screenHeight, activeSlot;
public static int freeSpins, bonusRounds, lineCount2, bellCount,cherryCount,barCount;
public static boolean gameOver = false, animating = false, jackpotHit = false, bonusActive2 = false;
public static float [][] reelGrid;
public static double  bonusTimer;
public static int fadeFrames = 0;
public static String message = "";
public static main mostCurrent;
public static BA processBA;
BA activityBA;
public lgBitmapFont bitmapFont = null;
public lgGL gl = null;
public lgOrthographicCamera camera = null;
public lgTexture backgroundTexture = null;
public lgSpriteBatch spriteBatch = null;
public lgTexture buttonTexture = null;
public lgTexture buttonPressedTexture = null;
public lgTexture chestFull = null;
public lgTexture frameTexture = null;
public lgTexture buttonTexture2 = null;
public lgTexture bonusTexture = null;
public lgStage stage = null;
public Actor[] reelActors = null;
public List menuList = null;
public lgTexture animTexture = null;
public lgTexture cherryTexture2 = null;
public lgTexture bellTexture2 = null;
public lgTexture helpTexture2 = null;
public lgTexture barTexture2 = null;
public lgTexture flashTexture = null;
public lgTexture dimTexture = null;
public lgTexture levelTwoTexture = null;
public lgTexture levelThreeTexture = null;
public lgTexture cloudTexture = null;
public lgTexture levelFiveTexture = null;
public lgBitmapFont bigFont = null;
public lgBitmapFont numberFont = null;
public lgLabel amountLabel = null;
public lgTexture cabinetTexture = null;
public lgTexture backgroundTexture2 = null;
public lgTexture loseTexture = null;
public lgTexture frameTexture2 = null;
public lgTexture stopTexture = null;
public lgTexture autoTexture = null;
public lgTexture bellWinTexture = null;
public lgTexture betPlusTexture = null;
public lgTexture betMinusTexture = null;

/**
 * This is called once per frame. It clears the screen, updates the state and draws the screen
 * chosen by gameState: 7 wheel, 1 slots, 8 chest pick. Any other value leaves only the cleared
 * screen.
 */
public static String _lg_render() throws Exception{
mostCurrent.gl.glClear((int)(android.opengl.GLES20.GL_COLOR_BUFFER_BIT));
int i, j;
mostCurrent.spriteBatch.setProjectionMatrix(mostCurrent.camera.getCombined());
anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle ls;
// The label styles are rebuilt on every frame. ls uses the big font and lsm the number font, both
// white.
ls = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();

anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle lsm;
lsm = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();

    ls.Initialize(mostCurrent.bigFont, com.badlogic.gdx.graphics.Color.WHITE);
    lsm.Initialize(mostCurrent.numberFont, com.badlogic.gdx.graphics.Color.WHITE);
// The state is updated before any drawing so each frame shows the state it has just computed.
_lg_update();

// wheel screen with debug values
if (gameState == 7){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture, 0,0, screenWidth, screenHeight);
    // The wheel turns about the centre of its 1024x1024 region, scaled by 1.3 to about 1331 px.
    // Its centre sits on the bottom edge, horizontally centred.
    mostCurrent.spriteBatch.DrawTex5(mostCurrent.frameTexture, (float)((screenWidth/2.0)-512),(-512), 512, 512, 1024, 1024, 1.3f, 1.3f, rotation, 0, 0, 1024, 1024, false, false);
    // This is drawn after the wheel so the full-screen overlay lies on top of it.
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.buttonTexture2, 0,0, screenWidth, screenHeight);
    mostCurrent.spriteBatch.End();

    try{
        // wheel slot under the pointer, 15 degrees per slot
        activeSlot=(int)(Common.Round2((rotation/15.0), 0));
        // Only one wrap of 24 is applied, so the mapping holds only while rotation stays within
        // one turn either way.
        if (activeSlot<0) activeSlot=activeSlot+24 ;
        if (activeSlot>24) activeSlot=activeSlot-24 ;
        freeSpins = (int) reelGrid[activeSlot+1][1];

    }
    catch(Exception e){
        // When the lookup throws, it is logged and freeSpins keeps the previous frame's value.
        processBA.setLastException(e);
        Common.LogImpl("21703971", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    mostCurrent.spriteBatch.Begin();
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("x:  "+BA.NumberToString(posX)), 300, mostCurrent.bitmapFont.getCapHeight() + 250, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("y:  "+BA.NumberToString(jackpotMultiplier)), 300, mostCurrent.bitmapFont.getCapHeight() + 350, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("Rotazione:  "+BA.NumberToString(rotation)), 300, mostCurrent.bitmapFont.getCapHeight() + 450, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("USCITO:  "+BA.NumberToString(freeSpins)), 300, mostCurrent.bitmapFont.getCapHeight() + 550, Color.BLACK);
    mostCurrent.spriteBatch.End();

}


// slot machine screen
if (gameState == 1){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture, 0,0, screenWidth, screenHeight);
    // The inner background is inset 75 px left and right and 50 px top and bottom from the bonus
    // frame drawn later. A 1000x800 frame, for example, gives an 850x700 area centred on screen.
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture2, (float)(screenWidth/2.0 - mostCurrent.bonusTexture.getWidth()/2.0 + 75), (float)(screenHeight/2.0 - mostCurrent.bonusTexture.getHeight()/2.0 + 50), mostCurrent.bonusTexture.getWidth() - 150, mostCurrent.bonusTexture.getHeight() - 100);
    mostCurrent.spriteBatch.End();


    // The stage is drawn between the two batches so the reels sit above the background and below
    // the full-screen overlay that follows.
    mostCurrent.stage.Act();
    mostCurrent.spriteBatch.setProjectionMatrix(mostCurrent.camera.getCombined());
    mostCurrent.stage.Draw();
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.loseTexture, 0,0, screenWidth, screenHeight);
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.bonusTexture, (float)(screenWidth/2.0 - mostCurrent.bonusTexture.getWidth()/2.0) , (float)(screenHeight/2.0 - mostCurrent.bonusTexture.getHeight()/2.0), mostCurrent.bonusTexture.getWidth(), mostCurrent.bonusTexture.getHeight());



    mostCurrent.spriteBatch.End();

    // Each reel without pending actions gets its idle routine, checked anew every frame.
    if (mostCurrent.reelActors[0].HasActions() == false){
        reel0Idle();
    }

    if (mostCurrent.reelActors[1].HasActions() == false){
        reel1Idle();
    }

    if (mostCurrent.reelActors[2].HasActions() == false){
        reel2Idle();
    }


    _typrulli reel0 = new _typrulli();
    _typrulli reel1 = new _typrulli();
    _typrulli reel2 = new _typrulli();

    reel0.Initialize();
    reel1.Initialize();
    reel2.Initialize();

    reel0 = ((_typrulli) mostCurrent.menuList.Get(0));
    reel1 = ((_typrulli) mostCurrent.menuList.Get(1));
    reel2 = ((_typrulli) mostCurrent.menuList.Get(2));


    mostCurrent.spriteBatch.Begin();
    if (autoPlay){
        mostCurrent.spriteBatch.DrawTex(mostCurrent.autoTexture, 0, 365);
    }


    if (gameOver){
        mostCurrent.spriteBatch.DrawTex(mostCurrent.bellWinTexture, 0, 365);
    }


    if (jackpotHit){
        mostCurrent.spriteBatch.DrawTex(mostCurrent.betPlusTexture, 0, 365);
    }


    if (reel0.stato==1 && reel1.stato==1 && reel2.stato==1){
        if (blinkOn){
            mostCurrent.spriteBatch.DrawTex(mostCurrent.betMinusTexture, 0, 365);
        }else{
            mostCurrent.spriteBatch.DrawTex(mostCurrent.backArrowTexture, 0, 365);
        }

        mostCurrent.spriteBatch.DrawTex(mostCurrent.stopTexture, 0, 365);
            blinkEnabled = true;

        // This branch runs on every frame while all three reels report stato 1. Clearing
        // bonusActive2 before settleSpin makes the settlement run once per spin.
        if (bonusActive2){
            bonusActive2 = false;
            settleSpin();
        }
    }else{
        blinkEnabled = false;
    }

    // The levels stack, so every layer up to the bet is drawn. A bet of 3 draws three layers.
    if (bonusRounds > 0){
        if (bet >= 1){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.dimTexture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 2){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelTwoTexture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 3){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelThreeTexture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 4){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.cloudTexture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 5){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelFiveTexture, 0,0, screenWidth, screenHeight);
        }
    }

    if (cherryCount > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.dimTexture, 0,0, screenWidth, screenHeight);
    }

    if (bellCount > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelTwoTexture, 0,0, screenWidth, screenHeight);
    }

    if (barCount > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelThreeTexture, 0,0, screenWidth, screenHeight);
    }

    if (lineCount2 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.cloudTexture, 0,0, screenWidth, screenHeight);
    }
    if (fadeFrames > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.levelFiveTexture, 0,0, screenWidth, screenHeight);
    }

    // These are the bet-level icons at x=35. They are spaced 200 and 280 px above and below centre
    // and stack like the layers above.
    if (bet >= 1){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.cherryTexture2, 35,(float)(screenHeight/2.0-30), 60, 60);
    }

    if (bet >= 2){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.bellTexture2, 35,(float)(screenHeight/2.0-30+200), 60, 60);
    }

    if (bet >= 3){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.helpTexture2, 35,(float)(screenHeight/2.0-30-200), 60, 60);
    }

    if (bet >= 4){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.barTexture2, 35,(float)(screenHeight/2.0-30+280), 60, 60);
    }

    if (bet >= 5){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.flashTexture, 35,(float)(screenHeight/2.0-30-280), 60, 60);
    }

    mostCurrent.spriteBatch.DrawTex(mostCurrent.frameTexture2, 0, 512);


    // text is drawn twice: a black shadow, then the colored text
    mostCurrent.amountLabel.Initialize(processBA,BA.ObjectToCharSequence(""+BA.NumberToString(bet)),ls,"");
    mostCurrent.bigFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(""+BA.NumberToString(bet)),(float)(205-mostCurrent.amountLabel.getWidth()+3),mostCurrent.bigFont.getCapHeight() + 530-3, Color.BLACK);
    mostCurrent.bigFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(""+BA.NumberToString(bet)),(float)(205-mostCurrent.amountLabel.getWidth()),mostCurrent.bigFont.getCapHeight() + 530, Color.RED);




    // The balance is right-aligned at x=970 using the same measuring trick.
    mostCurrent.amountLabel.Initialize(processBA,BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),ls,"");
    mostCurrent.bigFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),(float)(970-mostCurrent.amountLabel.getWidth()+3),mostCurrent.bigFont.getCapHeight() + 538-3, Color.BLACK);
    mostCurrent.bigFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),(float)(970-mostCurrent.amountLabel.getWidth()),mostCurrent.bigFont.getCapHeight() + 538, Color.RED);

    mostCurrent.amountLabel.Initialize(processBA,BA.ObjectToCharSequence(message),lsm,"");
    // The message is centred horizontally using half its measured width.
    mostCurrent.numberFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(message),(float)(screenWidth/2.0 - mostCurrent.amountLabel.getWidth()/2.0),mostCurrent.numberFont.getCapHeight()+1450, Color.YELLOW);


    // The banner grows 15 px per frame, is always three times wider than tall, and stays centred.
    // Starting from 10, it passes 1300 on the 87th frame, at 1315.
    if (animating){
        bonusTimer += 15;
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.animTexture, (float)(screenWidth/2.0-bonusTimer/2.0),(float)(screenHeight/2.0-bonusTimer/6.0), (float)(bonusTimer),(float)(bonusTimer/3.0));

        if (bonusTimer > 1300){
            initGameState();
            // Resetting to 10 makes the next banner start small.
            bonusTimer = 10;
            animating = false;
        }
    }


    mostCurrent.spriteBatch.End();

}

// chest pick screen
if (gameState == 8){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.cabinetTexture, 0,0, screenWidth, screenHeight);

    // The chests form a grid of 2 columns by 4 rows, numbered 1+j+2i row by row. For example, i=2,
    // j=1 is chest 6, drawn at (570, 800), and all chests are drawn at a quarter of texture size.
    for(i=0; i<=3; i++){
        for(j=0; j<=1; j++){
            if (columnIndex == 1+j+(i*2)){
                // The selected chest shows chestFull only when it is the winning one. Otherwise it
                // shows the pressed texture.
                if (winningChest == columnIndex){
                    mostCurrent.spriteBatch.DrawTex2(mostCurrent.chestFull, 190+(j*380),200+(i*300), (float)(mostCurrent.chestFull.getWidth()/4.0),(float)(mostCurrent.chestFull.getHeight()/4.0));
                }else{
                    mostCurrent.spriteBatch.DrawTex2(mostCurrent.buttonPressedTexture, 190+(j*380),200+(i*300), (float)(mostCurrent.buttonPressedTexture.getWidth()/4.0),(float)(mostCurrent.buttonPressedTexture.getHeight()/4.0));
                }

            }else{
                mostCurrent.spriteBatch.DrawTex2(mostCurrent.buttonTexture, 190+(j*380),200+(i*300), (float)(mostCurrent.buttonTexture.getWidth()/4.0),(float)(mostCurrent.buttonTexture.getHeight()/4.0));
            }
        }

        mostCurrent.amountLabel.Initialize(processBA,BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(betAmount)),lsm,"");
        mostCurrent.numberFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(betAmount)),(float)(screenWidth/2.0 - mostCurrent.amountLabel.getWidth()/2.0 + 3),mostCurrent.numberFont.getCapHeight() + 1580-3, Color.SKY);
        mostCurrent.numberFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(betAmount)),(float)(screenWidth/2.0 - mostCurrent.amountLabel.getWidth()/2.0),mostCurrent.numberFont.getCapHeight() + 1580, Color.BLUE);
    }

    if (animating){
        bonusTimer += 15;
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.animTexture, (float)(screenWidth/2.0-bonusTimer/2.0),(float)(screenHeight/2.0-bonusTimer/6.0), (float)(bonusTimer),(float)(bonusTimer/3.0));

        // On the chest screen the banner ends by returning to the slot screen (state 1) rather
        // than resetting the game.
        if (bonusTimer > 1300){
            gameState=1;
            bonusTimer = 10;
            animating = false;
        }
    }

    mostCurrent.spriteBatch.End();

}
    return "";
}
}
