/*
 * Checks the data-binding mapper against every layout in R.layout. Each layout the mapper knows by
 * its "layout/<name>_0" tag must map back to the same R id. It must also inflate to a binding
 * class named after the layout in camel case plus Binding. Exactly 127 layouts must be mapped. A
 * second test checks that binding a view tagged with another layout's tag throws, naming that tag.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnelio.conet.euboxm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Inflates through the app theme, so layouts that use theme attributes resolve as they do in
     * the app.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapper mapper = new DataBinderMapper();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // Layouts the mapper doesn't know give 0 and are skipped, so layouts without data
            // binding don't count toward the 127.
            int id = mapper.getLayoutId("layout/" + name + "_0");
            if (id == 0) {
                continue;
            }
            // The R field's static value; the layout name is the assertion message, so a failure
            // names the layout.
            assertEquals(name, field.getInt(null), id);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            assertEquals(name, bindingName(name), binding.getClass().getSimpleName());
            bound++;
        }
        assertEquals(127, bound);
    }

    @Test
    public void aViewWithAnotherLayoutsTagIsRefused() {
        View view = inflater.inflate(R.layout.fragment_two_style20, null, false);
        // The tag of a different layout, so bind's tag check fails on this view.
        view.setTag("layout/fragment_two_style21_0");
        try {
            com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle20Binding.bind(view);
            fail("bound a view of another layout");
        } catch (RuntimeException expected) {
            assertEquals("view tag isn't correct on view:layout/fragment_two_style21_0", expected.getMessage());
        }
    }

    /**
     * Camel-cases a layout name by its underscore parts: fragment_two_style20 gives fragment, two
     * and style20, and so FragmentTwoStyle20Binding.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
