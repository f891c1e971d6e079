/*
 * Builds the CREATE statement for the account table, keyed by user_id, with the eight columns
 * AccountStore writes plus six text, six number and three blob columns named reverse_*.
 */
package unnamed;

public final class AccountTableSchema implements TableSchema {

	@Override
	public final String createSql() {
		String s = "CREATE TABLE IF NOT EXISTS 'account' ( user_id number primary key, tt_account text, username text, phone text, pwd text, avatar_url text, last_login_time number, has_pay_password number, reverse_text_0 text, reverse_text_1 text, reverse_text_2 text, reverse_text_3 text, reverse_text_4 text, reverse_text_5 text, ";
		// The two string pieces join into a single statement: the first ends with "reverse_text_5
		// text, " and the second closes the column list.
		return (new StringBuilder()).append(s).append("reverse_number_0 number, reverse_number_1 number, reverse_number_2 number, reverse_number_3 number, reverse_number_4 number, reverse_number_5 number, reverse_blob_0 blob, reverse_blob_1 blob, reverse_blob_2 blob ) ").toString();
	}
}
