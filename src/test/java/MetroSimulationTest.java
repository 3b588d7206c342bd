/*
 * Runs each check over metro.txt and asserts that its verdict stays true and that it counts the
 * expected arrivals, then shows two cases that must turn the verdict false. assertCheck goes
 * through MetroSimulation.run, which sets the check's filter on Tren's shared logger, joins the
 * trains and returns the state the filter filled in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.upm.dit.aled.lab5.Estacion;
import es.upm.dit.aled.lab5.Metro;
import es.upm.dit.aled.lab5.Tren;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MetroSimulationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void assertCheck(String check, int arrivals) throws Exception {
        // A fresh Metro per call gives new stations, so no station is left taken by an earlier
        // test.
        MetroSimulation simulation = MetroSimulation.run(new Metro("metro.txt"), check);
        assertTrue(check, simulation.sequenceOk);
        assertEquals(arrivals, simulation.arrivalCount);
    }

    @Test
    public void line9Arrival() throws Exception {
        assertCheck("Line9ArrivalFilter", 4);
    }

    @Test
    public void line9ArrivalInterval() throws Exception {
        assertCheck("Line9ArrivalIntervalFilter", 4);
    }

    @Test
    public void line4Arrival() throws Exception {
        assertCheck("Line4ArrivalFilter", 8);
    }

    @Test
    public void line4Line10Arrival() throws Exception {
        assertCheck("Line4Line10ArrivalFilter", 9);
    }

    @Test
    public void terminalArrival() throws Exception {
        assertCheck("TerminalArrivalFilter", 0);
    }

    @Test
    public void stationDeparture() throws Exception {
        assertCheck("StationDepartureFilter", 3);
    }

    @Test
    public void trainOffTimetableFailsTheCheck() throws Exception {
        File network = folder.newFile("metro.txt");
        // One line, 4, with four stations at the default 100 ms stop, so both line-4 trains run
        // this timetable instead of metro.txt's.
        Files.writeString(network.toPath(), "4 Alto Bajo Cruce Cumbre\n");
        assertFalse(MetroSimulation.run(new Metro(network.getPath()), "Line4ArrivalFilter").sequenceOk);
    }

    @Test
    public void departureFromAnotherStationFailsTheCheck() throws Exception {
        MetroSimulation simulation = new MetroSimulation();
        List<Estacion> line9 = new Metro("metro.txt").getLineaMetro(9).getEstaciones();
        // The tracker has not moved on from Sur, where the filter expects Torre.
        simulation.tracker = new Tren("id009", line9);
        // Same pattern and {id, station} parameters as the departure records Tren logs.
        LogRecord departure = new LogRecord(Level.INFO, "{0} sale de la estacion {1}");
        departure.setParameters(new Object[] {"id009", line9.get(0)});
        // Called directly, outside run, so no threads or logger filter are involved and
        // simulation.metro stays null; only the verdict is read.
        new StationDepartureFilter(simulation, line9).isLoggable(departure);
        assertFalse(simulation.sequenceOk);
    }
}
