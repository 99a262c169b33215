/*
 * Holds a query callback, a list of items and a label as public, mutable fields with no checks.
 */
package app.media;

import java.util.List;

import sqlite.SqlStatement;

public final class ParsedPayload implements SqlStatement {
    public DatabaseHost.QueryCallback descriptor;
    public List<Object> items;
    public String label;
}
