/*
 * Persists tracked events to a local store and uploads them in batches, deleting rows only after
 * the server confirms. New events pass through a single-thread executor into enqueueEventLocked. A
 * one-thread scheduler calls flushScheduled after 5 seconds and then with a fixed delay, and
 * flushAsync puts flushNow on the same executor. Every store and upload takes the shared
 * ReentrantLock, so an upload never overlaps an insert made through this class. Each upload blocks
 * its thread until the network callback fires.
 */
package so.plotline.insights.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.EventRecord;
import so.plotline.insights.Database.StoredEventDao;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.TrackedEvent;
import so.plotline.insights.Network.ApiCallback;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;

public class EventsBatchUploader {
    /**
     * Shared by enqueueEventLocked, flushNow and flushScheduled, so store and upload steps never
     * interleave.
     */
    public final ReentrantLock lock;
    /**
     * Upper bound on rows read per flush.
     */
    public final int maxEventsBatch;
    /**
     * Delay in seconds between the end of one scheduled flush and the start of the next.
     */
    public final int maxWaitTime;
    public StoredEventDao eventStore;
    /**
     * Runs only the periodic flush.
     */
    public final ScheduledExecutorService scheduler;
    /**
     * Single thread that serializes event stores and on-demand flushes in submission order.
     */
    public final ExecutorService executor;

    public EventsBatchUploader(int maxEventsBatch, int maxEventsWaitTime) {
        this.maxEventsBatch = maxEventsBatch;
        this.maxWaitTime = maxEventsWaitTime;

        this.lock = new ReentrantLock();
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.executor = Executors.newSingleThreadExecutor();

        // SdkInitTask's constructor calls initDatabase before applyConfig can create this
        // uploader.
        this.eventStore = Plotline.getInstance().getDatabase().getStoredEventDao();

        DebugHelper.log("Events Batch Uploader initialized with maxEventsBatch: " + this.maxEventsBatch + " and maxEventsWaitTime: " + this.maxWaitTime);

        // Flushing starts as soon as the object exists, with no separate start call.
        scheduleFlushes();
    }

    public static void notifyEventListener(TrackedEvent event) {
        // When no runner has been set yet, the event is dropped and not stored.
        if (Plotline.getInstance().getTaskRunner() != null) {
            Plotline.getInstance().getTaskRunner().enqueueEvent(event);
        }
    }

    public void flushAsync() {
        try {
            // Rejected tasks, for example after shutdown, are printed and no flush happens.
            executor.execute(() -> {
                this.flushNow();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are deleted only after the server reports success; on failure they stay stored for a
     * later flush.
     */
    public final void uploadEvents(List<EventRecord> eventList) {
        final JSONArray jsonItems = new JSONArray();
        // Every id is collected even if building its JSON fails. Such a row is sent as a partial
        // object and deleted with the rest of the batch on success.
        List<Integer> uploadedIds = new ArrayList<>();
        // Starts true; only the failure and interrupt paths below set it to false.
        Boolean uploadSuccessful = true;

        for (EventRecord eventRecord : eventList) {
            JSONObject eventObj = new JSONObject();
            uploadedIds.add(eventRecord.id);
            try {
                eventObj.put("eventName", eventRecord.eventName);
                eventObj.put("properties", new JSONObject(eventRecord.properties));
                eventObj.put("timestamp", eventRecord.timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonItems.put(eventObj);
        }

        // Upload events
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            CompletableFuture future = FutureFactory.newFuture();

            BackendApi.sendEvents(jsonItems, new ApiCallback() {
                @Override
                public void onFailure() {
                    future.completeExceptionally(new Exception("Event upload failed"));
                }

                @Override
                public void onSuccess(JSONObject result) {
                    future.complete(null);
                }
            });
            try {
                // completeExceptionally makes join throw, which marks the batch as failed so its
                // rows are kept.
                future.join();
            } catch (Exception e) {
                uploadSuccessful = false;
            }
        } else {
            final CountDownLatch latch = new CountDownLatch(1);
            // A one-element array lets the anonymous callback record success for the waiting
            // thread.
            final boolean[] sent = new boolean[1];

            BackendApi.sendEvents(jsonItems, new ApiCallback() {
                @Override
                public void onFailure() {
                    latch.countDown();
                }

                @Override
                public void onSuccess(JSONObject result) {
                    sent[0] = true;
                    latch.countDown();
                }
            });
            try {
                // Blocks until either callback counts down. onFailure leaves sent[0] false, so the
                // rows are kept.
                latch.await();
                uploadSuccessful = sent[0];
            } catch (InterruptedException e) {
                uploadSuccessful = false;
            }
        }

        if(uploadSuccessful) {
            try {
                eventStore.deleteByIds(uploadedIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void enqueueEvent(TrackedEvent event) {
        try {
            // An event is stored only when the executor runs this task, after any tasks queued
            // earlier.
            executor.execute(() -> {
                this.enqueueEventLocked(event);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to flush events immediately
    public final void flushNow() {
        // Holding the lock across the whole network round trip makes pending stores wait until the
        // upload ends.
        lock.lock();
        DebugHelper.log("Flushing Events");
        try {
            uploadPendingEvents();
        } finally {
            lock.unlock();
        }
    }

    // Flush run by the scheduler
    public final void flushScheduled() {
        // The catch keeps the periodic chain alive, because a scheduled task that throws
        // suppresses all later runs.
        lock.lock();

        try {
            uploadPendingEvents();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void storeEvent(TrackedEvent event) {
        try {
            EventRecord eventRecord = new EventRecord();
            eventRecord.eventName = event.eventName;
            // Properties are stored as JSON text and parsed back into an object when the batch is
            // uploaded.
            eventRecord.properties = event.properties.toString();
            // The timestamp is the time of storing, not when the event was created.
            eventRecord.timestamp = System.currentTimeMillis();

            eventStore.insert(eventRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Schedules flushes after 5 seconds, then every maxWaitTime seconds
    public final void scheduleFlushes() {
        try {
            // Example: with maxWaitTime 30, the first flush runs after 5 seconds and each later
            // one 30 seconds after the previous one ends. A non-positive maxWaitTime throws here,
            // and no periodic flushes are scheduled.
            scheduler.scheduleWithFixedDelay(() -> {
                this.flushScheduled();
            }, 5, maxWaitTime, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to enqueue an event
    public final void enqueueEventLocked(TrackedEvent event) {
        lock.lock();
        DebugHelper.log("Event added: " + event.eventName);
        try {
            storeEvent(event);
        } finally {
            lock.unlock();
        }
    }

    public final void uploadPendingEvents() {
        try {
            // One batch per flush. Example: with 250 stored rows and a batch size of 100, each
            // flush sends at most 100 rows, and the rest wait for later flushes.
            List<EventRecord> eventList = eventStore.getEventBatch(maxEventsBatch);

            if (eventList.isEmpty()) {
                return;
            }

            // Upload events
            DebugHelper.log("Uploading events: " + eventList.size());
            uploadEvents(eventList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
