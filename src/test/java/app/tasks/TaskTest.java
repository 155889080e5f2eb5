package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private final List<String> calls = new ArrayList<>();
    private final TaskCompletionSource<String> source = new TaskCompletionSource<>();
    /**
     * Complete listeners are bound to this activity, and the stop test depends on that binding.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

    private void listen(Task<String> task, String name) {
        task.addOnSuccessListener(r -> calls.add(name + " success " + r + onMain()));
        task.addOnCompleteListener(controller.get(), t -> calls.add(name + " complete " + t.isSuccessful() + onMain()));
    }

    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenersRunOnTheMainThreadOnceComplete() {
        listen(source.task, "early");
        idle();
        assertEquals(List.of(), calls);

        source.setResult("r");
        assertEquals("posted to the main looper, not run inline", List.of(), calls);
        // A listener added after completion still runs, after the earlier ones, on the next idle.
        listen(source.task, "late");
        idle();
        assertEquals(Arrays.asList("early success r on main", "early complete true on main",
                "late success r on main", "late complete true on main"), calls);
        assertEquals("r", source.task.getResult());
    }

    @Test
    public void failedTaskGivesNoSuccessAndCannotCompleteAgain() {
        Exception failure = new Exception("boom");
        listen(source.task, "t");
        source.setException(failure);
        idle();
        // A failure reaches complete listeners with false and never reaches success listeners.
        assertEquals(List.of("t complete false on main"), calls);

        // getResult on a failed task wraps the original exception as its cause.
        TaskRuntimeException thrown = assertThrows(TaskRuntimeException.class, source.task::getResult);
        assertSame(failure, thrown.getCause());
        // A finished task refuses a second outcome: the setters throw, trySetException returns
        // false, and the first exception stays.
        assertThrows(TaskStateException.class, () -> source.setResult("again"));
        assertThrows(TaskStateException.class, () -> source.setException(new Exception()));
        assertFalse(source.trySetException(new Exception()));
        assertSame(failure, source.task.exception);
    }

    @Test
    public void trySetExceptionCompletesAnOpenTask() {
        assertTrue(source.trySetException(new Exception("x")));
        assertFalse(source.task.isSuccessful());
        // getResult on a task that has not completed throws a state exception.
        assertThrows(TaskStateException.class, () -> new TaskCompletionSource<String>().task.getResult());
    }

    @Test
    public void activityStopCancelsItsCompleteListeners() {
        source.task.addOnCompleteListener(controller.get(), t -> calls.add("stopped activity"));
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        source.task.addOnCompleteListener(other.get(), t -> calls.add("other activity"));

        // Stopping an activity drops its complete listeners, while another activity's listeners
        // still run.
        controller.pause().stop();
        source.setResult("r");
        idle();
        assertEquals(List.of("other activity"), calls);
    }

}
