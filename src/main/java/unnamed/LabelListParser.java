/*
 * Used by CategoryModel's games-by-label-name request. A missing field or a non-array value throws
 * at runtime instead of returning.
 */
package unnamed;

final class LabelListParser implements ResponseParser {
	final CategoryModel categoryModel;
	
	LabelListParser(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}

	// 只取出 gamelabelGameInfoLists 数组作为结果
	@Override
	public String parse(String responseBody) {
		 new JsonParser();
		 return JsonParser.parseString(responseBody).getAsJsonObject().get("gamelabelGameInfoLists").getAsJsonArray().toString();
	}
}
