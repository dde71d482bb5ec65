package cn.wpandroideb.lictsalloy.vs;

import java.io.FileDescriptor;
import java.net.InetAddress;
import java.security.Permission;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Keeps the test JVM alive. The app's crash handler (app.crash.report.CrashReporter, installed by a
 * delayed start task) ends the process with System.exit after any uncaught exception, as on a
 * device; in the test JVM that would end the whole run, so that exit call is refused here and
 * everything else is allowed. Surefire registers this listener (pom.xml).
 */
public class KeepTestJvmListener extends RunListener {

    static final class RefuseCrashExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("app.crash.report.CrashReporter")) {
                    throw new SecurityException("the app's crash handler may not end the test JVM");
                }
            }
        }

        @Override public void checkPermission(Permission perm) {}
        @Override public void checkPermission(Permission perm, Object context) {}
        @Override public void checkCreateClassLoader() {}
        @Override public void checkAccess(Thread t) {}
        @Override public void checkAccess(ThreadGroup g) {}
        @Override public void checkExec(String cmd) {}
        @Override public void checkLink(String lib) {}
        @Override public void checkRead(FileDescriptor fd) {}
        @Override public void checkRead(String file) {}
        @Override public void checkRead(String file, Object context) {}
        @Override public void checkWrite(FileDescriptor fd) {}
        @Override public void checkWrite(String file) {}
        @Override public void checkDelete(String file) {}
        @Override public void checkConnect(String host, int port) {}
        @Override public void checkConnect(String host, int port, Object context) {}
        @Override public void checkListen(int port) {}
        @Override public void checkAccept(String host, int port) {}
        @Override public void checkMulticast(InetAddress maddr) {}
        @Override public void checkPropertiesAccess() {}
        @Override public void checkPropertyAccess(String key) {}
        @Override public void checkPrintJobAccess() {}
        @Override public void checkPackageAccess(String pkg) {}
        @Override public void checkPackageDefinition(String pkg) {}
        @Override public void checkSetFactory() {}
        @Override public void checkSecurityAccess(String target) {}
    }

    @Override
    public void testRunStarted(Description description) {
        try {
            System.setSecurityManager(new RefuseCrashExit());
        } catch (UnsupportedOperationException e) {
            // a JDK past 17 without -Djava.security.manager=allow: the run goes on unguarded
        }
    }
}
