import es.upm.dit.aled.lab5.Estacion;
import es.upm.dit.aled.lab5.Metro;
import es.upm.dit.aled.lab5.Tren;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Filter;
import java.util.logging.Logger;

/**
 * Starts the checks: each runs its trains on the metro with one filter on the trains' logger, and
 * holds the state that the filter folds its verdict into.
 */
public class MetroSimulation {
    static final String CHECKS = "Line9ArrivalFilter, Line9ArrivalIntervalFilter, Line4ArrivalFilter, "
            + "Line4Line10ArrivalFilter, TerminalArrivalFilter, StationDepartureFilter";

    boolean sequenceOk = true;
    final long[] lastArrivalTimes = new long[5];
    int arrivalCount;
    Metro metro;
    Tren tracker;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("usage: java -cp target/classes MetroSimulation METRO_FILE CHECK...");
            return;
        }
        Metro metro = new Metro(args[0]);
        for (String check : Arrays.asList(args).subList(1, args.length)) {
            try {
                MetroSimulation simulation = run(metro, check);
                System.out.println(check + ": sequenceOk=" + simulation.sequenceOk
                        + " arrivals=" + simulation.arrivalCount);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** Runs one check's trains on the metro until they have all ended. */
    static MetroSimulation run(Metro metro, String check) throws InterruptedException {
        MetroSimulation simulation = new MetroSimulation();
        simulation.metro = metro;
        Filter filter;
        List<Tren> trains;
        switch (check) {
            case "Line9ArrivalFilter":
                filter = new Line9ArrivalFilter(simulation);
                trains = List.of(train(metro, 9, false), train(metro, 9, true));
                break;
            case "Line9ArrivalIntervalFilter":
                filter = new Line9ArrivalIntervalFilter(simulation);
                trains = List.of(train(metro, 9, false), train(metro, 9, true));
                break;
            case "Line4ArrivalFilter":
                filter = new Line4ArrivalFilter(simulation);
                trains = List.of(train(metro, 4, false), train(metro, 4, true));
                break;
            case "Line4Line10ArrivalFilter":
                filter = new Line4Line10ArrivalFilter(simulation);
                trains = List.of(train(metro, 4, false), train(metro, 10, true));
                break;
            case "TerminalArrivalFilter":
                filter = new TerminalArrivalFilter(simulation);
                trains = List.of(train(metro, 4, false), train(metro, 10, true));
                break;
            case "StationDepartureFilter":
                simulation.tracker = train(metro, 9, false);
                filter = new StationDepartureFilter(simulation, metro.getLineaMetro(9).getEstaciones());
                trains = List.of(simulation.tracker);
                break;
            default:
                throw new IllegalArgumentException("unknown check " + check + "; the checks are " + CHECKS);
        }
        // The trains log from their own threads: the filter takes their records one at a time.
        Logger.getLogger(Tren.class.getName()).setFilter(record -> {
            synchronized (simulation) {
                return filter.isLoggable(record);
            }
        });
        long start = System.currentTimeMillis();
        Arrays.fill(simulation.lastArrivalTimes, start);
        if (filter instanceof TerminalArrivalFilter) {
            // id004 reaches line 10's last station as its second, 400 ms after the start.
            simulation.lastArrivalTimes[0] = start + 400L;
        }
        for (Tren train : trains) {
            train.start();
        }
        for (Tren train : trains) {
            train.join();
        }
        return simulation;
    }

    /** The line's first train, or its second, which runs the line from its last station back. */
    private static Tren train(Metro metro, int line, boolean second) {
        List<Estacion> route = new ArrayList<>(metro.getLineaMetro(line).getEstaciones());
        if (second) {
            Collections.reverse(route);
        }
        return new Tren("id00" + line + (second ? "_2" : ""), route);
    }
}
