package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public static float _spinspeed = 0f;
    public static float _rotation = 0f;
    public static int _betamount = 0;
    public static int _gamestate = 0;
    public static int _activeslot = 0;
    public static int _linecount = 0;
    public static int _columnindex = 0;
    public static int _adcounter = 0;
    public static float[][] _reelgrid = null;

// Logs the error, waits 3 seconds, then requests a new interstitial ad.
public static class ResumableSub_iad_FailedToReceiveAd extends BA.ResumableSub {
public ResumableSub_iad_FailedToReceiveAd(net.melvetor.cherryslot.main parent,String _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
net.melvetor.cherryslot.main parent;
String _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("2393217","not Received - Error Code: "+_errorcode,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Sleep only schedules the resume; the return that follows hands control back, and the framework
// calls resume again after 3000 ms with state 2.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,3000);
this.state = 2;
return;
// Runs only after the 3-second pause. Each failure starts a fresh resumable sub, so repeated
// failures keep retrying at 3-second intervals.
case 2:
// State 1 leads to -1 on the next loop pass, which ends the sub.
this.state = 1;
;
// Reads the ad through mostCurrent rather than parent, so the null parent passed in at creation is
// never used.
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;


            }
        }
    }
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2196609","prepara nuovo",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Preloads the next interstitial as soon as one closes, so a loaded ad can be waiting when the
// next receive event runs.
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static void  _iad_failedtoreceivead(String _errorcode) throws Exception{
// A new instance starts at state 0 and runs until its Sleep, so this call returns before the retry
// happens.
ResumableSub_iad_FailedToReceiveAd rsub = new ResumableSub_iad_FailedToReceiveAd(null,_errorcode);
rsub.resume(processBA, null);
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2262145","Interest Received",0);
// Shows only once the counter reaches at least 4. Below that, the loaded ad is kept but not shown.
if (_adcounter>3) { 
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);};
// Resets whether or not the ad was ready, so a skipped show still restarts the count.
_adcounter = (int) (0);
 };
return "";
}
public static String  _setuptimings() throws Exception{
// spin duration in seconds, between 3.8 and 7.2
_spinspeed = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (3800),(int) (7200))/(double)1000);
// Only column 1 of rows 1 to 24 is written here. The array must already exist with at least 25
// rows of 2 columns, or these writes throw.
_reelgrid[(int) (1)][(int) (1)] = (float) (4);
_reelgrid[(int) (2)][(int) (1)] = (float) (5);
_reelgrid[(int) (3)][(int) (1)] = (float) (0);
_reelgrid[(int) (4)][(int) (1)] = (float) (3);
_reelgrid[(int) (5)][(int) (1)] = (float) (5);
_reelgrid[(int) (6)][(int) (1)] = (float) (3);
_reelgrid[(int) (7)][(int) (1)] = (float) (10);
_reelgrid[(int) (8)][(int) (1)] = (float) (0);
_reelgrid[(int) (9)][(int) (1)] = (float) (5);
_reelgrid[(int) (10)][(int) (1)] = (float) (3);
_reelgrid[(int) (11)][(int) (1)] = (float) (4);
_reelgrid[(int) (12)][(int) (1)] = (float) (3);
_reelgrid[(int) (13)][(int) (1)] = (float) (4);
_reelgrid[(int) (14)][(int) (1)] = (float) (0);
_reelgrid[(int) (15)][(int) (1)] = (float) (6);
_reelgrid[(int) (16)][(int) (1)] = (float) (4);
_reelgrid[(int) (17)][(int) (1)] = (float) (3);
_reelgrid[(int) (18)][(int) (1)] = (float) (5);
_reelgrid[(int) (19)][(int) (1)] = (float) (3);
_reelgrid[(int) (20)][(int) (1)] = (float) (0);
_reelgrid[(int) (21)][(int) (1)] = (float) (3);
_reelgrid[(int) (22)][(int) (1)] = (float) (4);
_reelgrid[(int) (23)][(int) (1)] = (float) (5);
_reelgrid[(int) (24)][(int) (1)] = (float) (3);
// Resets the rotation on every call, so calling this mid-spin restarts the angle from 0.
_rotation = (float) (0);
return "";
}
public static String  _initgamestate() throws Exception{
_gamestate = (int) (8);
_linecount = (int) (0);
_columnindex = (int) (0);
_betamount = (int) (600);
// random slot 1-6
_activeslot = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
return "";
}
/**
 * Add appends, so each entry's index is its position in this sequence. Calling this again without
 * clearing would double every list. All five lists must be initialized before this runs.
 */
public static String  _filllists() throws Exception{
// Column 1 receives 30 entries.
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._column1symbols.Add((Object)(_createreel((int) (6))));
// Column 2 receives 31 entries, one more than each of the other four lists.
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (8))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._column2symbols.Add((Object)(_createreel((int) (6))));
// The bottom, history and bet lists receive 30 entries each.
mostCurrent._bottomlist.Add((Object)(_createreel((int) (3))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (4))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (5))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (4))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (4))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (3))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (5))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (3))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (7))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (1))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (3))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (2))));
mostCurrent._bottomlist.Add((Object)(_createreel((int) (6))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (3))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (4))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (5))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (3))));
mostCurrent._historylist.Add((Object)(_createreel((int) (6))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (5))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (7))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (3))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (4))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (8))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (9))));
mostCurrent._historylist.Add((Object)(_createreel((int) (1))));
mostCurrent._historylist.Add((Object)(_createreel((int) (3))));
mostCurrent._historylist.Add((Object)(_createreel((int) (2))));
mostCurrent._historylist.Add((Object)(_createreel((int) (4))));
mostCurrent._betlist.Add((Object)(_createreel((int) (9))));
mostCurrent._betlist.Add((Object)(_createreel((int) (4))));
mostCurrent._betlist.Add((Object)(_createreel((int) (4))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (3))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (7))));
mostCurrent._betlist.Add((Object)(_createreel((int) (4))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (3))));
mostCurrent._betlist.Add((Object)(_createreel((int) (6))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (5))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (5))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (8))));
mostCurrent._betlist.Add((Object)(_createreel((int) (3))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (2))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
mostCurrent._betlist.Add((Object)(_createreel((int) (3))));
mostCurrent._betlist.Add((Object)(_createreel((int) (1))));
return "";
}
}
