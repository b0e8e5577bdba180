package core.live.app.ui.focus;

/**
 * What a view hands focus on to when it is stepped over.
 */
public interface OverStep {
}
