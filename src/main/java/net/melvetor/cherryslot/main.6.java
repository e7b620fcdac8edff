package net.melvetor.cherryslot;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static int counter;
	public static double balance;
	public static double bet;
	public static Timer gameTimer;
	public static SQL sqlDb;
	public static String dbDir = "";
	public static String appKey = "";
	public static RuntimePermissions permissionHelper;
	public static B4XViewWrapper.XUI xui;
	public static adshelper adsHelper;
	public static float deltaTime;
	public static int screenWidth;
	public static int screenHeight;
	public static float spinSpeed;
	public static float rotation;
	public static boolean audioEnabled;
	private static byte[][] keyParts;
	public static main mostCurrent;
	private static boolean processGlobalsRun;
	BA activityBA;
	public dbutils dbUtils = null;

	public static class _typrullo {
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

	public static String _lg_resize(int _width, int _height) throws Exception {
		mostCurrent.camera.Initialize();
		mostCurrent.camera.SetToOrtho2(false, screenWidth, screenHeight);
		mostCurrent.stage.SetViewport(screenWidth, screenHeight, true);
		return "";
	}

	public static String _lg_update() throws Exception {
		mostCurrent.camera.Update();
		deltaTime = mostCurrent.game.Graphics().getDeltaTime();
		spinSpeed = (float) (spinSpeed - 0.007);
		if (spinSpeed < 0.0F) {
			spinSpeed = 0.0F;
		}
		rotation = (rotation - spinSpeed) % 360.0F;
		return "";
	}

	public static String _playsound(lgSound _sound) throws Exception {
		if (audioEnabled && _sound.IsInitialized()) {
			_sound.Play();
		}
		return "";
	}

	public static String _loadsettings() throws Exception {
		SQL.CursorWrapper rsSettings = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				sqlDb.ExecQuery("SELECT * FROM Impostazioni order by Id desc"));
		if (rsSettings.getRowCount() > 0) {
			rsSettings.setPosition(0);
			if (rsSettings.GetInt("Audio") == 0) {
				audioEnabled = false;
			} else {
				audioEnabled = true;
			}
		}
		SQL.CursorWrapper rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				sqlDb.ExecQuery("SELECT * FROM Punteggio order by Id desc"));
		if (rs.getRowCount() > 0) {
			rs.setPosition(0);
			balance = rs.GetLong("coins").longValue();
			if (balance <= 0.0) {
				balance = 100.0;
			}
			bet = rs.GetLong("").longValue();
			if (bet == 0.0) {
				bet = 100.0;
			}
		} else {
			// no score row yet: store a starting one
			Map map1 = new Map();
			DateTime.setDateFormat("dd/MM/yyyy");
			String oggi = DateTime.Date(DateTime.getNow());
			List list1 = new List();
			list1.Initialize();
			map1.Initialize();
			map1.Put("Data", oggi);
			map1.Put("coins", 100);
			map1.Put("", 1);
			list1.Add(map1.getObject());
			dbutils._insericislot(mostCurrent.activityBA, sqlDb, "Punteggio", list1);
			balance = 100.0;
		}
		return "";
	}

	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
				starter._process_globals();
				database._process_globals();
				dbutils._process_globals();
				funz._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	// XORs the bytes with the package name, version name, version code and a seed derived from key
	public static String decodeString(byte[] data, int key) throws Exception {
		new Runnable() {
			{
				int seed = key / 8 + 533406;
				if (main.keyParts == null) {
					main.keyParts = new byte[4][];
					main.keyParts[0] = BA.packageName.getBytes("UTF8");
					main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
							.getBytes("UTF8");
					if (main.keyParts[1].length == 0) {
						main.keyParts[1] = "".getBytes("UTF8");
					}
					main.keyParts[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
							.getPackageInfo(BA.packageName, 0).versionCode};
				}
				main.keyParts[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
				for (int partIndex = 0; partIndex < 4; partIndex++) {
					int byteIndex = 0;
					try {
						for (; byteIndex < data.length; byteIndex++) {
							data[byteIndex] ^= main.keyParts[partIndex][byteIndex % main.keyParts[partIndex].length];
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}

			@Override
			public void run() {}
		};
		return new String(data, "UTF8");
	}

	public static String _process_globals() throws Exception {
		balance = 0.0;
		bet = 0.0;
		gameTimer = new Timer();
		counter = 0;
		sqlDb = new SQL();
		dbDir = "";
		appKey = "";
		appKey = decodeString(new byte[]{}, 351637);
		permissionHelper = new RuntimePermissions();
		xui = new B4XViewWrapper.XUI();
		adsHelper = new adshelper();
		return "";
	}

	public static String _resetreels() throws Exception {
		for (int i = 0; i <= 15; i++) {
			mostCurrent.reelActors[i].clearActions();
			mostCurrent.reelActors[i].setX(i * 100);
		}
		return "";
	}

	public static String _rotatereels() throws Exception {
		_typrullo tempSymbol = new _typrullo();
		tempSymbol.Initialize();
		List column1Symbols = mostCurrent.column1Symbols;
		tempSymbol = (_typrullo) column1Symbols.Get(column1Symbols.getSize() - 1);
		column1Symbols.InsertAt(0, tempSymbol);
		column1Symbols.RemoveAt(column1Symbols.getSize() - 1);
		List column2Symbols = mostCurrent.column2Symbols;
		tempSymbol = (_typrullo) column2Symbols.Get(column2Symbols.getSize() - 1);
		column2Symbols.InsertAt(0, tempSymbol);
		column2Symbols.RemoveAt(column2Symbols.getSize() - 1);
		List bottomList = mostCurrent.bottomList;
		tempSymbol = (_typrullo) bottomList.Get(bottomList.getSize() - 1);
		bottomList.InsertAt(0, tempSymbol);
		bottomList.RemoveAt(bottomList.getSize() - 1);
		return "";
	}
}
