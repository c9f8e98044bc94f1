package unnamed;

/**
 * One database entry: its name and its description.
 */
public class StoryItem {
    public String name;
    public String description;
}
