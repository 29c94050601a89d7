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
    final File file;
    // Table name -> table, as saved in the file (Java serialization)
    LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    boolean writing;
    long version;

    public OsSharedRealm(File file) {
        this.file = file;
        if (!file.exists()) return;
        tables = read();
        for (Table x : tables.values()) {
            x.sharedRealm = this;
            x.nativePtr = Table.reg(x);
        }
    }

    @SuppressWarnings("unchecked")
    LinkedHashMap<String, Table> read() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (LinkedHashMap<String, Table>) in.readObject();
        } catch (Exception e) {
            throw new RealmException("Cannot read " + file + ": " + e);
        }
    }

    public Long getVersionID() {
        return version;
    }

    public Table table(String name, Supplier<List<String>> cols) {
        return tables.computeIfAbsent(name, n -> new Table(n, cols.get(), this));
    }

    // A begin inside an open transaction joins it
    public void beginTransaction() {
        writing = true;
    }

    public boolean isInTransaction() {
        return writing;
    }

    // Drops the transaction's changes: each table's rows go back to those last saved
    public void cancelTransaction() {
        checkInTransaction();
        writing = false;
        LinkedHashMap<String, Table> saved = file.exists() ? read() : new LinkedHashMap<>();
        for (Table x : tables.values()) {
            x.rows.clear();
            if (saved.containsKey(x.name)) x.rows.putAll(saved.get(x.name).rows);
        }
    }

    public void checkInTransaction() {
        if (!writing) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    // Ends the transaction and saves every table
    public void commitTransaction() {
        checkInTransaction();
        writing = false;
        version++;
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(tables);
        } catch (Exception e) {
            throw new RealmException("Cannot write " + file + ": " + e);
        }
        if (!tmp.renameTo(file)) throw new RealmException("Cannot write " + file);
    }
}
