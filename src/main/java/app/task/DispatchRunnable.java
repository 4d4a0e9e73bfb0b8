package app.task;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.azan.ui.AutoConnectRunnable;
import app.azan.ui.HomeClickListener;
import app.azan.ui.LessonTaskRunnable;
import app.azan.ui.ProgressRunnable;
import app.azan.ui.RecordFragment;
import app.azan.ui.RepeatingRunnable;
import app.azan.ui.TeachFragment;
import app.azan.util.AzanUtils;
import app.animation.CircleAngleAnimation;

import app.camera.CaptureState;
import app.camera.CaptureStopListener;
import app.camera.TimerTask;
import app.lesson.LessonHolder;
import app.lesson.ProgressHolder;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;
import chat.ChatWidget;
import app.handler.DelayedPost;
import util.AppUtils;
import app.stream.StreamHolder;
import app.stream.StreamWorker;
import player.ProgressHelper;
import app.holder.ResourceHolder;
import app.resource.ResourceOwner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;

    @Override
public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case '\u0000':
                {
                    CaptureHolder capture = (CaptureHolder) target;
                    synchronized (((CaptureHolder) target).session.lock) {
                        ((CaptureHolder) target).session.ready = true;
                    }
                    CameraSession.notifyReady(capture.session);
                    return;
                }
            case '\u0001':
                {
                    CameraHolder camera = (CameraHolder) target;
                    CameraSession session = camera.session;
                    if (session.camera != null && session.captureSession != null) {
                        CaptureState captureState = session.state;
                        int active = session.pendingRequest != null ? 1 : 0;
                        if (captureState.policy.limits.shouldDelay(active, 1)) {
                            camera.session.handler.postDelayed(this, 100L);
                            return;
                        }
                        camera.session.applyMode(0);
                        try {
                            ((CameraHolder) target).session.captureSession.capture((CaptureRequest) ((CameraHolder) target).session.requests.get(((CameraHolder) target).session.requestKey), ((CameraHolder) target).session.captureCallback, ((CameraHolder) target).session.handler);
                            return;
                        } catch (CameraAccessException cameraAccessException) {
                            cameraAccessException.printStackTrace();
                            session.running = false;
                            session.previewing = false;
                            session.state = null;
                            CaptureListener captureListener = session.listener;
                            if (captureListener != null) {
                                ((CaptureStopListener) captureListener).onCaptureStopped();
                                camera.session.listener = null;
                            }
                            return;
                        }
                    }
                    return;
                }
            case '\u0002':
                ((CaptureCallback) target).onCapture();
                return;
            case '\u0003':
                {
                    AutoConnectRunnable self = (AutoConnectRunnable) target;
                    Runnable r = new DelayedPost(Objects.requireNonNull(self.fragment), 0, 5);
                    self.fragment.timeoutHandler.postDelayed(r, 3000);
                    return;
                }
            case '\u0004':
                {
                    HomeClickListener clickListener = (HomeClickListener) target;
                    if (clickListener.fragment.isOffline && AzanUtils.isAzanServiceRunning(clickListener.fragment.getContext())) {
                        Toast.makeText(clickListener.fragment.getActivity(), "Auto Connect Successful!!", 0x00000000).show();
                        clickListener.fragment.connectionLostLayout.setVisibility(0x00000008);
                    }
                    return;
                }
            case '\u0005':
                {
                    TeachFragment self = (TeachFragment) ((RepeatingRunnable) target).owner;
                    MediaRecorder currentRecorder = self.recorder;
                    if (currentRecorder != null) {
                        if (self.noiseSampleCount < 3) {
                            self.noiseLevel = (currentRecorder.getMaxAmplitude() + self.noiseLevel) / 2;
                            if (self.noiseLevel != 0) {
                                self.noiseSampleCount++;
                            }
                        } else {
                            if (self.noiseLevel < 3000) {
                                self.noiseLevel = 3000;
                            }
                            if (self.noiseLevel > 10000) {
                                self.noiseLevel = 10000;
                            }
                        }
                        currentRecorder = self.recorder;
                        if (currentRecorder != null) {
                            int amplitude = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude));
                            int angle = 360 * amplitude / 20000;
                            int retry = self.noiseLevel;
                            int eleven = self.noiseLevel + 500;
                            int sixty = 360 * eleven / 20000;
                            self.amplitudeValue.setText(String.valueOf(amplitude));
                            self.minAmplitudeValue.setText(String.valueOf(self.noiseLevel + 1000));
                            self.maxAmplitudeValue.setText(String.valueOf(eleven));
                            CircleAngleAnimation circleAngleAnimation = new CircleAngleAnimation(self.amplitudeCircle, angle);
                            self.amplitudeCircle.startAnimation(circleAngleAnimation);
                            if (!self.voiceActive && amplitude > self.noiseLevel + 1000) {
                                if (self.loudTicks < 3) {
                                    self.loudTicks++;
                                } else {
                                    self.voiceActive = true;
                                    self.loudTicks = 1;
                                }
                            } else {
                                self.loudTicks = 1;
                            }
                            if (self.voiceActive && amplitude < self.noiseLevel + 500) {
                                if (self.quietTicks < 2) {
                                    self.quietTicks++;
                                } else {
                                    self.progress = 0;
                                    Runnable r2 = new RepeatingRunnable(self, 1);
                                    self.getClass();
                                    self.mainHandler.post(r2);
                                    self.voiceActive = false;
                                    self.stopRecording();
                                    Runnable r3 = new DelayedPost(self, self.recordCounter, 6);
                                    self.uiHandler.postDelayed(r3, 500);
                                    self.recordCounter++;
                                    self.startRecording();
                                    self.quietTicks = 1;
                                }
                            } else {
                                self.quietTicks = 1;
                            }
                            int tmp = self.logTickCount;
                            self.logTickCount = tmp + 1;
                            if (tmp == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.noiseLevel + " amplitude " + amplitude, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.logTickCount = 1;
                            }
                        }
                    }
                    return;
                }
            case '\u0006':
                {
                    fTakeLessonListOfflineIA self = (fTakeLessonListOfflineIA) ((LessonTaskRunnable) target).lessonList;
                    MediaRecorder currentRecorder = self.mediaRecorder;
                    if (currentRecorder != null) {
                        if (self.statusCode < 3) {
                            self.retryCount = (currentRecorder.getMaxAmplitude() + self.retryCount) / 2;
                            if (self.retryCount != 0) {
                                self.statusCode++;
                            }
                        } else {
                            if (self.retryCount < 3000) {
                                self.retryCount = 3000;
                            }
                            if (self.retryCount > 10000) {
                                self.retryCount = 10000;
                            }
                        }
                        currentRecorder = self.mediaRecorder;
                        if (currentRecorder != null) {
                            int amplitude2 = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude2));
                            int angle2 = 360 * amplitude2 / 20000;
                            int retry2 = self.retryCount;
                            int eleven2 = self.retryCount + 500;
                            int sixty2 = 360 * eleven2 / 20000;
                            self.amplitudeValueText.setText(String.valueOf(amplitude2));
                            self.minAmplitudeText.setText(String.valueOf(self.retryCount + 1000));
                            self.maxAmplitudeText.setText(String.valueOf(eleven2));
                            CircleAngleAnimation circleAngleAnimation2 = new CircleAngleAnimation(self.amplitudeCircle, angle2);
                            self.amplitudeCircle.startAnimation(circleAngleAnimation2);
                            if (!self.enabled && amplitude2 > self.retryCount + 1000) {
                                if (self.currentStep < 3) {
                                    self.currentStep++;
                                } else {
                                    self.enabled = true;
                                    self.currentStep = 1;
                                }
                            } else {
                                self.currentStep = 1;
                            }
                            if (self.enabled && amplitude2 < self.retryCount + 500) {
                                if (self.selectedMode < 2) {
                                    self.selectedMode++;
                                } else {
                                    self.pendingCount = 0;
                                    Runnable r4 = new LessonTaskRunnable(self, 2);
                                    self.getClass();
                                    self.mainHandler.post(r4);
                                    self.enabled = false;
                                    self.stopRecording();
                                    Runnable r5 = new DelayedPost((fTakeLessonListOfflineIA) self, self.recordingIndex, 7);
                                    self.handler.postDelayed(r5, 500);
                                    self.recordingIndex++;
                                    self.startRecording();
                                    self.selectedMode = 1;
                                }
                            } else {
                                self.selectedMode = 1;
                            }
                            int tmp2 = self.selectedTab;
                            self.selectedTab = tmp2 + 1;
                            if (tmp2 == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.retryCount + " amplitude " + amplitude2, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.selectedTab = 1;
                            }
                        }
                    }
                    return;
                }
            case '\u0007':
                {
                    RecordFragment self = (RecordFragment) ((ProgressRunnable) target).owner;
                    MediaRecorder currentRecorder = self.mediaRecorder;
                    if (currentRecorder != null) {
                        if (self.noiseSampleCount < 3) {
                            self.noiseLevel = (currentRecorder.getMaxAmplitude() + self.noiseLevel) / 2;
                            if (self.noiseLevel != 0) {
                                self.noiseSampleCount++;
                            }
                        } else {
                            if (self.noiseLevel < 3000) {
                                self.noiseLevel = 3000;
                            }
                            if (self.noiseLevel > 10000) {
                                self.noiseLevel = 10000;
                            }
                        }
                        currentRecorder = self.mediaRecorder;
                        if (currentRecorder != null) {
                            int amplitude3 = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude3));
                            int angle3 = 360 * amplitude3 / 20000;
                            int retry3 = self.noiseLevel;
                            int eleven3 = self.noiseLevel + 500;
                            int sixty3 = 360 * eleven3 / 20000;
                            self.amplitudeText.setText(String.valueOf(amplitude3));
                            self.minAmplitudeText.setText(String.valueOf(self.noiseLevel + 1000));
                            self.maxAmplitudeText.setText(String.valueOf(eleven3));
                            CircleAngleAnimation circleAngleAnimation3 = new CircleAngleAnimation(self.circleView, angle3);
                            self.circleView.startAnimation(circleAngleAnimation3);
                            if (!self.demoVoiceActive && amplitude3 > self.noiseLevel + 1000) {
                                if (self.demoLoudTicks < 3) {
                                    self.demoLoudTicks++;
                                } else {
                                    self.demoVoiceActive = true;
                                    self.demoLoudTicks = 1;
                                }
                            } else {
                                self.demoLoudTicks = 1;
                            }
                            if (self.demoVoiceActive && amplitude3 < self.noiseLevel + 500) {
                                if (self.demoQuietTicks < 2) {
                                    self.demoQuietTicks++;
                                } else {
                                    self.demoProgress = 0;
                                    Runnable r6 = new ProgressRunnable(self, 2);
                                    self.getClass();
                                    self.mainHandler.post(r6);
                                    self.demoVoiceActive = false;
                                    self.stopRecording();
                                    Runnable r7 = new DelayedPost((RecordFragment) self, self.recordingIndex, 8);
                                    self.handler.postDelayed(r7, 500);
                                    self.recordingIndex++;
                                    self.startRecording();
                                    self.demoQuietTicks = 1;
                                }
                            } else {
                                self.demoQuietTicks = 1;
                            }
                            int tmp3 = self.demoLogTickCount;
                            self.demoLogTickCount = tmp3 + 1;
                            if (tmp3 == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.noiseLevel + " amplitude " + amplitude3, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.demoLogTickCount = 1;
                            }
                        }
                    }
                    return;
                }
            case '\b':
                {
                    ResourceHolder holder = (ResourceHolder) target;
                    if (((ResourceOwner) holder.owner).resource == null) return; // nothing holds the resource
                    Object value = ((ResourceOwner) holder.owner).value;
                    ((ResourceOwner) holder.owner).resource.accept(value);
                    return;
                }
            case '\t':
                ((ProgressHolder) target).presenter.show("", true);
                return;
            case '\n':
                ((LessonHolder) target).presenter.show("", true);
                return;
            case '\u000b':
                ((LessonHolder) target).presenter.show("", true);
                return;
            case '\f':
                Drawable indeterminateDrawable = (Drawable)((ProgressBar)((ProgressHelper)target).progressBar).getIndeterminateDrawable();
                int n = -16711936;
                indeterminateDrawable.setColorFilter(n, PorterDuff.Mode.MULTIPLY);
                if (((ProgressHelper)target).progressBar.isShown()) new Handler().postDelayed((Runnable)this, (long)300);
                return;
            case '\r':
                TimerTask taskWrapper = (TimerTask)target;
                TextView timerText = ((ChatWidget)taskWrapper.widget).timerView;
                SimpleDateFormat simpleDateFormat = ((ChatWidget)taskWrapper.widget).timeFormat;
                ((TextView)timerText).setText((CharSequence)simpleDateFormat.format(new Date(((ChatWidget)taskWrapper.widget).elapsedSeconds * 1000)));
                ((ChatWidget)taskWrapper.widget).elapsedSeconds = ((ChatWidget)taskWrapper.widget).elapsedSeconds + 1;
                return;
            case '\u000e':
                ChatWidget self = (ChatWidget)target;
                self.running = false;
                self.sendButton.setEnabled(true);
                if (self.emojiWasVisible) {
                    self.emojiView.setVisibility(0);
                }
                if (self.inputWasVisible) {
                    self.inputView.setVisibility(0);
                }
                if (self.attachWasVisible) {
                    self.attachView.setVisibility(0);
                }
                return;
            case '\u000f':
                StreamHolder holder2 = (StreamHolder) target;
                try {
                    // the sink calls may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamHolder) target).sink != null && ((StreamHolder) target).buffer.size > 0) {
                        ((StreamHolder) target).sink.write(((StreamHolder) target).buffer, ((StreamHolder) target).buffer.size);
                    }
                } catch (IOException ioe) {
                    ((StreamWorker) holder2.worker).reportError(ioe);
                }
                holder2.buffer.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamHolder) target).sink != null) {
                        ((StreamHolder) target).sink.close();
                    }
                } catch (IOException ioe2) {
                    ((StreamWorker) holder2.worker).reportError(ioe2);
                }
                try {
                    if (((StreamHolder) target).source != null) {
                        ((StreamHolder) target).source.close();
                    }
                } catch (IOException ioe3) {
                    ((StreamWorker) holder2.worker).reportError(ioe3);
                }
                return;
            default:
                {
                    Object workerRef = this.target;
                    workerRef.getClass();
                    ((StreamWorker) target).executor.execute(((StreamWorker) target).task);
                    synchronized (((StreamWorker) target).lock) {
                        ((StreamWorker) target).pending = Integer.MAX_VALUE;
                        ((StreamWorker) target).signal();
                    }
                    this.target.getClass();
                    return;
                }
        }
    }

    public DispatchRunnable(int type, Object targetObj) {
        this.kind = type;
        this.target = targetObj;
    }

}
