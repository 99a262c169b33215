/*
 * Wraps another SqlOpenHelper held in delegate, forwarding the database name and the write-ahead
 * logging setting to it and returning it from getDelegate. The nested DatabaseRecord holds a
 * statement name with its argument list.
 */
package app.media;

import java.util.ArrayList;
import java.util.Objects;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import sqlite.SqlStatement;

public final class DatabaseWrapper implements SqlOpenHelper, DelegatingHelper {

    public static final class DatabaseTransaction implements SqlDatabase {
    }

    public static class DatabaseRecord implements SqlStatement {
        public String name;
        public ArrayList<Object> args;
    }
    /**
     * delegate must be set before getDatabaseName or setWriteAheadLoggingEnabled runs, or they
     * throw NullPointerException.
     */
    public SqlOpenHelper delegate;
    public DatabaseTransaction openHelper;


    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SqlOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public SqlDatabase getWritableDatabase() {
        Objects.requireNonNull(this.openHelper);
        throw new NullPointerException();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        Objects.requireNonNull(this.openHelper);
        throw new NullPointerException();
    }
}
