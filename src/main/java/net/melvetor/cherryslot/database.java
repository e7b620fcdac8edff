/*
 * Sets up the app's SQLite schema through static methods that reach the shared connection via the
 * main module reference held in mostCurrent. Each run of the create method drops the existing
 * settings, score and draw tables, so any stored rows are lost.
 */
package net.melvetor.cherryslot;

import anywheresoftware.b4a.BA;

public class database {
	/**
	 * Single shared instance whose fields let the static methods reach the other modules.
	 */
	private static database mostCurrent = new database();
	
public anywheresoftware.b4a.keywords.Common __c = null;
public main _m = null;
public starter _st = null;
public dbutils _dbutils = null;
public funz _f = null;

/**
 * Always throws, because a code module exposes no instance object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

// Drops and recreates the settings, score and draw tables.
public static String _createdatabase(BA _ba,int _ver) throws Exception{
// Esiste il DB?
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._m._dbdir,mostCurrent._m.appKey))) { 
// creo il db
mostCurrent._m._sqldb.Initialize(mostCurrent._m._dbdir,mostCurrent._m.appKey,anywheresoftware.b4a.keywords.Common.True);
 };
// When the database file already exists, these statements rely on _sqldb having been initialized
// before this call.
mostCurrent._m._sqldb.ExecNonQuery("DROP TABLE IF EXISTS Impostazioni");
mostCurrent._m._sqldb.ExecNonQuery("CREATE TABLE [Impostazioni] ([Id] INTEGER  PRIMARY KEY AUTOINCREMENT Not Null,[VersioneDB] INTEGER DEFAULT '0' NULL,[email] VARCHAR(50)  Null,[Audio] INTEGER DEFAULT '0' NULL,[Tempo] INTEGER DEFAULT '0' NULL)");
// Seeds the single settings row with Id 1; the table was just recreated, so the fixed Id cannot
// collide.
mostCurrent._m._sqldb.ExecNonQuery("INSERT INTO Impostazioni (Id,VersioneDB,email,Audio,Tempo ) VALUES('1','1','','1','1');");
mostCurrent._m._sqldb.ExecNonQuery("DROP TABLE IF EXISTS Punteggio");
mostCurrent._m._sqldb.ExecNonQuery("CREATE TABLE [Punteggio] ([Id] INTEGER  PRIMARY KEY AUTOINCREMENT Not Null,[Data] DATE Null,[coins] REAL DEFAULT '0' NULL,[bet] REAL DEFAULT '0' NULL)");
mostCurrent._m._sqldb.ExecNonQuery("DROP TABLE IF EXISTS Estratti");
mostCurrent._m._sqldb.ExecNonQuery("CREATE TABLE [Estratti] ([Id] INTEGER  PRIMARY KEY AUTOINCREMENT Not Null,[Data] DATE Null,[puntato] REAL DEFAULT '0' NULL,[vinto] REAL DEFAULT '0' NULL)");
// Sorting on date, then Id, orders draws by date and breaks ties by insertion.
mostCurrent._m._sqldb.ExecNonQuery("CREATE INDEX [IDX_numeri] ON [Estratti]([Data]  Asc,[Id]  Asc);");
return "";
}
/**
 * Declares no process globals and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
