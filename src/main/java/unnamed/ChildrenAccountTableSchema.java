/*
 * Builds the CREATE statement for the children_account table, keyed by children_user_id. It also
 * stores the parent user_id, bundle_id, tt_account, game_id and login time, plus reserved
 * reverse_* columns. AccountDatabase runs it as its second schema.
 */
package unnamed;

public final class ChildrenAccountTableSchema implements TableSchema {

	@Override
	public final String createSql() {
		Object obj = new StringBuilder();
		String s = "CREATE TABLE IF NOT EXISTS 'children_account' ( children_user_id number primary key, children_user_name text, user_id number, bundle_id text, tt_account text, last_login_time number, game_id text, reverse_text_0 text, reverse_text_1 text, reverse_text_2 text, reverse_text_3 text, reverse_text_4 text, reverse_text_5 text, reverse_number_0 number, ";
		// The first piece ends with "reverse_number_0 number, " and the second starts at
		// reverse_number_1, so the trailing comma and space must be kept when either piece is
		// edited.
		StringBuilder stringbuilder = ((StringBuilder) (obj)).append(s);
		obj = "reverse_number_1 number, reverse_number_2 number, reverse_number_3 number, reverse_number_4 number, reverse_number_5 number, reverse_blob_0 blob, reverse_blob_1 blob, reverse_blob_2 blob ) ";
		stringbuilder = stringbuilder.append(((String) (obj)));
		return  stringbuilder.toString();
	}
}
