package unnamed;

/**
 * Common base of server data models. Its only field is the title of the list section an item heads
 * (set by the screens that group items, e.g. the category page and the booking rank card).
 */
public class BaseModel implements TitledItem {

    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
