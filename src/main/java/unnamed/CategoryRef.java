/*
 * Wraps a CategoryModel reference; the byte constructor argument is ignored.
 */
package unnamed;

final class CategoryRef {
	final CategoryModel categoryModel;
	
	private CategoryRef(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}
	
	CategoryRef(CategoryModel model, byte b) {
		this(model);
	}
}
