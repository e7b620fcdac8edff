package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class main extends Activity implements B4AActivity {
    public static double _coins;
    public static double _bet;
    public static SQL _sql;
    public static int _spinphase;
    public static boolean _bonusactive;
    public static double _bonustimer;
    public static int _symbolheight;
    public static boolean _holdreel1;
    public static boolean _holdreel2;
    public static boolean _holdreel3;
    public static boolean _spinning;
    public static boolean _resultchecked;
    public static int _winline1;
    public static int _winline2;
    public static int _winline3;
    public static int _winline4;
    public static int _winline5;
    public static int _resultmode;
    public static String _statusmessage = "";
    public static int _reelstarty;
    public static int _spincount;
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public Actions _actions = null;
    public Interpolation _interpolation = null;
    public Actor[] _reelactors = null;
    public List _reel1symbols = null;
    public List _reel2symbols = null;
    public List _reel3symbols = null;
    public List _reelstates = null;
    public lgSound _snd_stop = null;
    public lgSound _snd_win = null;
    public dbutils _dbutils = null;

    // Spin state of one reel
    public static class _typrulli {
        /**
         * Per-reel spin state. stato 1 means stopped: the step routines set it and _startspin
         * tests it. NumeroAttuale counts the steps taken this spin, numeroStep is the target
         * count, and velocita is the seconds per step.
         */
        public boolean IsInitialized;
        public float NumeroAttuale;
        public int Rullo;
        public float numeroStep;
        public int stato;
        public float velocita;

        public void Initialize() {
            IsInitialized = true;
            numeroStep = 0.0F;
            NumeroAttuale = 0.0F;
            velocita = 0.0F;
            stato = 0;
            Rullo = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    // One symbol on a reel
    public static class _typrullo {
        /**
         * One symbol slot. In each reel list, index 0, 1 and 2 are the top, middle and bottom rows
         * that _checkwin reads. modalita 1 marks a symbol that is on a winning line or set off the
         * bonus.
         */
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
            x = 0.0F;
            y = 0.0F;
            zoom = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _startspin() throws Exception {
        _typrulli state1 = new _typrulli();
        _typrulli state2 = new _typrulli();
        _typrulli state3 = new _typrulli();
        state1.Initialize();
        state2.Initialize();
        state3.Initialize();
        _typrulli reel1 = (_typrulli) mostCurrent._reelstates.Get(0);
        _typrulli reel2 = (_typrulli) mostCurrent._reelstates.Get(1);
        _typrulli reel3 = (_typrulli) mostCurrent._reelstates.Get(2);
        // These flags are set before the stopped test, so they change even when the spin is
        // refused because a reel is still moving.
        _winline1 = 0;
        _winline2 = 0;
        _winline3 = 0;
        _resultmode = 2;
        _resultchecked = false;
        _spinning = true;
        // Only start when all three reels have stopped
        if (reel1.stato == 1 && reel2.stato == 1 && reel3.stato == 1) {
            _playsound(mostCurrent._snd_start);
            _statusmessage = " SPINNING.. ";
            // The bet is taken before the test, so a balance that lands on exactly zero is also
            // game over. For example, coins 3 with bet 3 gives 0, the balance is reset to 100, and
            // no reel starts.
            if ((_coins -= _bet) <= 0.0) {
                _statusmessage = "GAME OVER - PLAY TO RESTART.. ";
                _coins = 100.0;
                return "";
            }
            // A held reel keeps stato 1 and its symbols, so it counts as stopped and is not
            // stepped. Rnd excludes its upper bound, so reel 1 runs 10 to 31 steps at 0.110 to
            // 0.119 s per step. The step ranges rise from reel to reel (20 to 41, then 25 to 46),
            // which makes later reels tend to stop later.
            if (!_holdreel1) {
                reel1.stato = 0;
                reel1.NumeroAttuale = 0.0F;
                reel1.numeroStep = Common.Rnd(10, 32);
                double speed = Common.Rnd(110, 120);
                reel1.velocita = (float) (speed / 1000.0);
            }
            if (!_holdreel2) {
                reel2.stato = 0;
                reel2.NumeroAttuale = 0.0F;
                reel2.numeroStep = Common.Rnd(20, 42);
                double speed = Common.Rnd(100, 130);
                reel2.velocita = (float) (speed / 1000.0);
            }
            if (!_holdreel3) {
                reel3.stato = 0;
                reel3.NumeroAttuale = 0.0F;
                reel3.numeroStep = Common.Rnd(25, 47);
                double speed = Common.Rnd(110, 120);
                reel3.velocita = (float) (speed / 1000.0);
            }
        }
        return "";
    }

    /**
     * Advances reel 1 by one row per call. Once the target count is reached, stato is set to 1
     * only once, so the stop sound plays once per spin however often this is called afterwards.
     */
    public static String _stepreel1() throws Exception {
        new _typrulli().Initialize();
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(0);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            new _typrullo().Initialize();
            // Rotate the symbols: last one moves to the top
            List list = main.mostCurrent._reel1symbols;
            // Moving the last symbol to the front and then dropping the last entry keeps the list
            // size unchanged. The list must not be empty.
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel1symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel1symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            // Ease in over the first steps and out over the last ones
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            // The actor is snapped back to the start row on every step because the list rotation
            // has already shifted the symbols by one row. Clearing actions drops any unfinished
            // move so moves never stack.
            main.mostCurrent._reelactors[0].setY(_reelstarty);
            main.mostCurrent._reelactors[0].clearActions();
            main mostCurrent = main.mostCurrent;
            Actor actor = mostCurrent._reelactors[0];
            Actions actions = mostCurrent._actions;
            float distance = -_symbolheight;
            // The duration stays positive: velocita is at least 0.100, and slowdown is at most
            // 0.05 in the middle and at most 5/140 in the eased steps.
            float duration = reel.velocita - slowdown;
            Interpolation interpolation = main.mostCurrent._interpolation;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Same as _stepreel1, for reel 2 with list 2 and actor 1.
     */
    public static String _stepreel2() throws Exception {
        new _typrulli().Initialize();
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(1);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            new _typrullo().Initialize();
            List list = main.mostCurrent._reel2symbols;
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel2symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel2symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            main.mostCurrent._reelactors[1].setY(_reelstarty);
            main.mostCurrent._reelactors[1].clearActions();
            main mostCurrent = main.mostCurrent;
            Actor actor = mostCurrent._reelactors[1];
            Actions actions = mostCurrent._actions;
            float distance = -_symbolheight;
            float duration = reel.velocita - slowdown;
            Interpolation interpolation = main.mostCurrent._interpolation;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Same as _stepreel1, for reel 3 with list 3 and actor 2.
     */
    public static String _stepreel3() throws Exception {
        new _typrulli().Initialize();
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(2);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            new _typrullo().Initialize();
            List list = main.mostCurrent._reel3symbols;
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel3symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel3symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            main.mostCurrent._reelactors[2].setY(_reelstarty);
            main.mostCurrent._reelactors[2].clearActions();
            main mostCurrent = main.mostCurrent;
            Actor actor = mostCurrent._reelactors[2];
            Actions actions = mostCurrent._actions;
            float distance = -_symbolheight;
            float duration = reel.velocita - slowdown;
            Interpolation interpolation = main.mostCurrent._interpolation;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Scores the stopped reels. The bet sets how many lines are active: 1 is the middle row, 2
     * adds the top row, 3 the bottom row, 4 the rising diagonal and 5 the falling one. Each line
     * with three equal symbols adds _getpayout of that symbol, so several lines can pay on one
     * spin.
     */
    public static String _checkwin() throws Exception {
        _spinphase = 2;
        _winline1 = 0;
        _winline2 = 0;
        _winline3 = 0;
        _typrullo symbol1 = new _typrullo();
        _typrullo symbol2 = new _typrullo();
        _typrullo symbol3 = new _typrullo();
        // Middle row
        symbol1.Initialize();
        // Row 1 of each list is the middle row, which is always scored whatever the bet.
        _typrullo middle1 = (_typrullo) main.mostCurrent._reel1symbols.Get(1);
        symbol2.Initialize();
        _typrullo middle2 = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
        symbol3.Initialize();
        _typrullo middle3 = (_typrullo) main.mostCurrent._reel3symbols.Get(1);
        double win;
        if (middle1.tipo == middle2.tipo && middle2.tipo == middle3.tipo) {
            middle1.modalita = 1;
            middle2.modalita = 1;
            middle3.modalita = 1;
            _winline1 = 1;
            win = _getpayout(middle3.tipo) + 0.0;
        } else {
            win = 0.0;
        }
        double bet = _bet;
        _typrullo bottom2 = null;
        _typrullo top2;
        // Top row
        if (bet >= 2.0) {
            _typrullo new1 = new _typrullo();
            _typrullo new2 = new _typrullo();
            _typrullo new3 = new _typrullo();
            new1.Initialize();
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(0);
            new2.Initialize();
            top2 = (_typrullo) main.mostCurrent._reel2symbols.Get(0);
            new3.Initialize();
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(0);
            if (first.tipo == top2.tipo && top2.tipo == third.tipo) {
                first.modalita = 1;
                top2.modalita = 1;
                third.modalita = 1;
                _winline2 = 1;
                win += _getpayout(third.tipo);
            }
        } else {
            top2 = null;
        }
        // Bottom row
        if (_bet >= 3.0) {
            _typrullo new1 = new _typrullo();
            _typrullo new2 = new _typrullo();
            _typrullo new3 = new _typrullo();
            new1.Initialize();
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(2);
            new2.Initialize();
            bottom2 = (_typrullo) main.mostCurrent._reel2symbols.Get(2);
            new3.Initialize();
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(2);
            if (first.tipo == bottom2.tipo && bottom2.tipo == third.tipo) {
                first.modalita = 1;
                bottom2.modalita = 1;
                third.modalita = 1;
                _winline3 = 1;
                win += _getpayout(third.tipo);
            }
        }
        // Rising diagonal
        if (_bet >= 4.0) {
            _typrullo new1 = new _typrullo();
            _typrullo new2 = new _typrullo();
            _typrullo new3 = new _typrullo();
            new1.Initialize();
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(2);
            new2.Initialize();
            _typrullo second = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
            new3.Initialize();
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(0);
            if (first.tipo == second.tipo && second.tipo == third.tipo) {
                first.modalita = 1;
                second.modalita = 1;
                third.modalita = 1;
                _winline4 = 1;
                win += _getpayout(third.tipo);
            }
        }
        // Falling diagonal
        if (_bet >= 5.0) {
            _typrullo new1 = new _typrullo();
            _typrullo new2 = new _typrullo();
            _typrullo new3 = new _typrullo();
            new1.Initialize();
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(0);
            new2.Initialize();
            _typrullo second = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
            new3.Initialize();
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(2);
            if (first.tipo == second.tipo && second.tipo == third.tipo) {
                first.modalita = 1;
                second.modalita = 1;
                third.modalita = 1;
                _winline5 = 1;
                win += _getpayout(third.tipo);
            }
        }
        if (_winline1 > 0 || _winline2 > 0 || _winline3 > 0) {
            _resultmode = 0;
        }
        // Symbol 8 on the middle reel of an active line starts the bonus
        int bonus;
        if (middle2.tipo == 8) {
            middle2.modalita = 1;
            bonus = 1;
        } else {
            bonus = 0;
        }
        // top2 and bottom2 stay null when their row is not active. Each test repeats the same bet
        // threshold before &&, so a null is never dereferenced. Keep the two thresholds in step
        // with the row checks above.
        if (_bet >= 2.0 && top2.tipo == 8) {
            top2.modalita = 1;
            bonus = 1;
        }
        if (_bet >= 3.0 && bottom2.tipo == 8) {
            bottom2.modalita = 1;
            bonus = 1;
        }
        if (bonus == 1) {
            _bonusactive = true;
            _bonustimer = 10.0;
            _resultmode = 0;
        }
        // Holds last for one spin only and are cleared after every result.
        _holdreel1 = false;
        _holdreel2 = false;
        _holdreel3 = false;
        // Winnings go onto a balance that already had the bet taken at spin start. For example,
        // coins 50 with bet 3 gives 47, and a win of 10 brings it to 57.
        if (win > 0.0) {
            _statusmessage = " YOU WON $" + BA.NumberToString(win) + " ";
            _coins += win;
            _playsound(main.mostCurrent._snd_win);
            _spincount++;
        } else {
            _statusmessage = " SPIN REELS...";
            _spincount++;
        }
        // Save the score record
        Map map = new Map();
        map.Initialize();
        map.Put("Id", 1);
        // This changes the date format for every later DateTime.Date call in the process, not just
        // this one.
        DateTime.setDateFormat("dd/MM/yyyy");
        String today = DateTime.Date(DateTime.getNow());
        main mostCurrent = main.mostCurrent;
        // Only row Id 1 of Punteggio is written, one column per call. If a later call fails, the
        // earlier columns are already stored.
        dbutils._updaterecord(mostCurrent.activityBA, _sql, "Punteggio", "coins", _coins, map);
        main mostCurrent1 = main.mostCurrent;
        dbutils._updaterecord(mostCurrent1.activityBA, _sql, "Punteggio", "Data", today, map);
        main mostCurrent2 = main.mostCurrent;
        dbutils._updaterecord(mostCurrent2.activityBA, _sql, "Punteggio", "bet", _bet, map);
        Common.CallSubDelayed(processBA, getObject(), "iad_ReceiveAd");
        return "";
    }

    public static void _complete(boolean finished) throws Exception {}

    public static boolean _gd_fling(float velocityX, float velocityY) throws Exception {
        return false;
    }
}
