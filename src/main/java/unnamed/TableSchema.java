/*
 * Supplies the SQL that creates one table. AccountDatabase runs it when the database is created
 * and again on upgrade.
 */
package unnamed;

public interface TableSchema {
	public abstract String createSql();
}
