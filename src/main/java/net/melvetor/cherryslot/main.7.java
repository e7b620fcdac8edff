package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class main extends Activity implements B4AActivity{
	/**
	 * The draw handler reads the camera, textures and symbol lists through this static reference,
	 * so it must be set before any reel actor draws.
	 */
	public static main mostCurrent;

	//############ Variable Declarations ##############
	public static float savedY;
	public static int holdCount;
	public static int baseX;
	public static int reelSpacing;
	public static int cherryCount;
	public static int bellCount;
	public static int lineCount2;
	public static int barCount;
	public static int fadeFrames;
	public static String message = "";

	/**
	 * One symbol slot on a reel: tipo picks the texture, modalita 1 means the zoom animation is
	 * running, and zoom is the number of pixels added to the base size of 180.
	 */
	public static class _typrullo{
		public boolean IsInitialized;
		public int modalita;
		public int tipo;
		public float x;
		public float y;
		public int zoom;
		public void Initialize() {
			IsInitialized = true;
			tipo = 0;
			modalita = 0;
			x = 0;
			y = 0;
			zoom = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	//###########Events ##############
	public static String _rullo_draw (lgSpriteBatch sb,float parameter) throws Exception{
Actor a = (Actor) Common.Sender(mostCurrent.activityBA);
// Set before any DrawTex2 so that the symbol coordinates are read in the camera's space.
sb.setProjectionMatrix(mostCurrent.camera.getCombined());
double startX = 0;
double nextX = 0;
float y1 = 0;
int i = 0;
// This is the vertical step between rows. For example, with holdCount 180 and an actor Y of 900,
// rows 0 to 3 land at 900, 720, 540 and 360.
int reelC = holdCount;
int symbol = 0;
float dest = 100;
_typrullo rs = null;
// the actor's tag tells which of the five reels is drawn
switch (BA.switchObjectToInt(a.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
// This is overwritten by every reel, so after a full pass it holds the Y of the last reel drawn.
savedY = a.getY();
// Each reel's list must hold at least four entries, because indices 0 to 3 are read every frame.
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent.column1Symbols.Get(i));
symbol = rs.tipo;
// a symbol in zoom mode grows by one pixel per frame until the animation ends
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
// Ending any one symbol's zoom clears the shared static counters and resets the message, even
// while other symbols are still zooming. dest is computed before the reset, so the last frame
// still uses 180 plus 71.
if (rs.zoom>70) { 
rs.zoom = (int) (0);
rs.modalita = (int) (0);
cherryCount = (int) (0);
bellCount = (int) (0);
lineCount2 = (int) (0);
barCount = (int) (0);
fadeFrames = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX;
// keep the grown symbol centred on its column
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*reelC));
ca:
{
// tipo values 1 to 9 map to cases 0 to 8 and pick a texture. tipo 10, the Initialize value 0, or
// any other value falls to default and draws nothing.
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.lampTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 1: {
sb.DrawTex2(mostCurrent.cherryTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 2: {
sb.DrawTex2(mostCurrent.lemonTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 3: {
sb.DrawTex2(mostCurrent.orangeTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 4: {
sb.DrawTex2(mostCurrent.plumTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 5: {
sb.DrawTex2(mostCurrent.barTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 6: {
sb.DrawTex2(mostCurrent.digitTextureA,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 7: {
sb.DrawTex2(mostCurrent.bellTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 8: {
sb.DrawTex2(mostCurrent.digitTextureC,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
default: {
break; }
}
}
;
};
break; }
case 1: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent.column2Symbols.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>70) { 
rs.zoom = (int) (0);
rs.modalita = (int) (0);
cherryCount = (int) (0);
bellCount = (int) (0);
lineCount2 = (int) (0);
barCount = (int) (0);
fadeFrames = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
// Reel n starts at baseX plus n times reelSpacing. For example, with baseX 40 and reelSpacing 200,
// this reel starts at 240.
startX = baseX+(1*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*reelC));
cb:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.lampTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 1: {
sb.DrawTex2(mostCurrent.cherryTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 2: {
sb.DrawTex2(mostCurrent.lemonTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 3: {
sb.DrawTex2(mostCurrent.orangeTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 4: {
sb.DrawTex2(mostCurrent.plumTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 5: {
sb.DrawTex2(mostCurrent.barTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 6: {
sb.DrawTex2(mostCurrent.digitTextureA,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 7: {
sb.DrawTex2(mostCurrent.bellTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 8: {
sb.DrawTex2(mostCurrent.digitTextureC,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
default: {
break; }
}
}
;
};
break; }
case 2: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent.bottomList.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>70) { 
rs.zoom = (int) (0);
rs.modalita = (int) (0);
cherryCount = (int) (0);
bellCount = (int) (0);
lineCount2 = (int) (0);
barCount = (int) (0);
fadeFrames = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX+(2*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*reelC));
cc:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.lampTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 1: {
sb.DrawTex2(mostCurrent.cherryTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 2: {
sb.DrawTex2(mostCurrent.lemonTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 3: {
sb.DrawTex2(mostCurrent.orangeTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 4: {
sb.DrawTex2(mostCurrent.plumTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 5: {
sb.DrawTex2(mostCurrent.barTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 6: {
sb.DrawTex2(mostCurrent.digitTextureA,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 7: {
sb.DrawTex2(mostCurrent.bellTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 8: {
sb.DrawTex2(mostCurrent.digitTextureC,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
default: {
break; }
}
}
;
};
break; }
case 3: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent.historyList.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
// Reels 3 and 4 stop zooming after 60 steps instead of 70, so their largest size is 240 rather
// than 250.
if (rs.zoom>60) { 
rs.zoom = (int) (0);
rs.modalita = (int) (0);
cherryCount = (int) (0);
bellCount = (int) (0);
lineCount2 = (int) (0);
barCount = (int) (0);
fadeFrames = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX+(3*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*reelC));
cd:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.lampTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 1: {
sb.DrawTex2(mostCurrent.cherryTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 2: {
sb.DrawTex2(mostCurrent.lemonTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 3: {
sb.DrawTex2(mostCurrent.orangeTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 4: {
sb.DrawTex2(mostCurrent.plumTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 5: {
sb.DrawTex2(mostCurrent.barTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 6: {
sb.DrawTex2(mostCurrent.digitTextureA,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 7: {
sb.DrawTex2(mostCurrent.bellTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 8: {
sb.DrawTex2(mostCurrent.digitTextureC,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
default: {
break; }
}
}
;
};
break; }
case 4: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent.betList.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>60) { 
rs.zoom = (int) (0);
rs.modalita = (int) (0);
cherryCount = (int) (0);
bellCount = (int) (0);
lineCount2 = (int) (0);
barCount = (int) (0);
fadeFrames = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX+(4*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*reelC));
ce:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.lampTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 1: {
sb.DrawTex2(mostCurrent.cherryTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 2: {
sb.DrawTex2(mostCurrent.lemonTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 3: {
sb.DrawTex2(mostCurrent.orangeTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 4: {
sb.DrawTex2(mostCurrent.plumTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 5: {
sb.DrawTex2(mostCurrent.barTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 6: {
sb.DrawTex2(mostCurrent.digitTextureA,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 7: {
sb.DrawTex2(mostCurrent.bellTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 8: {
sb.DrawTex2(mostCurrent.digitTextureC,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
default: {
break; }
}
}
;
};
break; }
}
;
return "";
}

}
