// Stand-in for Realm's OsSharedRealm: the open store file, its tables and the write transaction.
package io.realm.internal;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Supplier;

public class OsSharedRealm {
    final File f;
    // Table name -> table, as saved in the file (Java serialization)
    LinkedHashMap<String, Table> t = new LinkedHashMap<>();
    boolean w;
    long v;

    public OsSharedRealm(File f) {
        this.f = f;
        if (!f.exists()) return;
        t = read();
        for (Table x : t.values()) {
            x.s = this;
            x.a = Table.reg(x);
        }
    }

    @SuppressWarnings("unchecked")
    LinkedHashMap<String, Table> read() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (LinkedHashMap<String, Table>) in.readObject();
        } catch (Exception e) {
            throw new RealmException("Cannot read " + f + ": " + e);
        }
    }

    public Long getVersionID() {
        return v;
    }

    public Table table(String name, Supplier<List<String>> cols) {
        return t.computeIfAbsent(name, n -> new Table(n, cols.get(), this));
    }

    // A begin inside an open transaction joins it
    public void begin() {
        w = true;
    }

    public boolean inTransaction() {
        return w;
    }

    // Drops the transaction's changes: each table's rows go back to those last saved
    public void cancel() {
        check();
        w = false;
        LinkedHashMap<String, Table> saved = f.exists() ? read() : new LinkedHashMap<>();
        for (Table x : t.values()) {
            x.rows.clear();
            if (saved.containsKey(x.name)) x.rows.putAll(saved.get(x.name).rows);
        }
    }

    public void check() {
        if (!w) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    // Ends the transaction and saves every table
    public void commit() {
        check();
        w = false;
        v++;
        File tmp = new File(f.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(t);
        } catch (Exception e) {
            throw new RealmException("Cannot write " + f + ": " + e);
        }
        if (!tmp.renameTo(f)) throw new RealmException("Cannot write " + f);
    }
}
