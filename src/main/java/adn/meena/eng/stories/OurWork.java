package adn.meena.eng.stories;

import android.app.Activity;

// The screen that Back on the story list opens; it shows its label, "Our Work", in the title bar
public class OurWork extends Activity {
}
