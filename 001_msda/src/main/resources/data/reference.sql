-- Reference rows of the cached lists (api/cache/get/cacheInfo) and of the code's constants (one statement a line; run after import.sql).
-- Task statuses and task types: DocFlowConstants.TASK_STATUS_ID_* (1-21) and TASK_TYPE_ID_* (1-13).
INSERT INTO TASK_STATUSES (ID) VALUES (1), (2), (3), (4), (5), (6), (7), (8), (9), (10), (11), (12), (13), (14), (15), (16), (17), (18), (19), (20), (21);
INSERT INTO TASK_TYPES (ID) VALUES (1), (2), (3), (4), (5), (6), (7), (8), (9), (10), (11), (12), (13);
-- Document statuses (DOCUMENT_STATUS_ID_*, DOCUMENT_RETURNED_FROM_CHANCELLERY: no 4), result types (DOCUMENT_RESULT_TYPE_*_ID) and form types (DOCUMENT_FORM_TYPE_*).
INSERT INTO DOCUMENT_STATUSES (ID) VALUES (1), (2), (3), (5), (6), (7), (8), (9), (10), (11), (12), (13), (14), (15), (16), (17), (18), (19), (20), (21), (22);
INSERT INTO DOCUMENT_RESULT_TYPES (ID) VALUES (1), (2), (3), (4), (5), (6), (7), (8);
INSERT INTO DOCUMENT_FORM_TYPES (ID) VALUES (1), (2), (7), (8), (9);
-- Notification types (NOTIFICATION_TYPE_*): NotificationService sends a notification only of an active type, its title as the message.
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (1, 'New document', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (2, 'New task', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (3, 'Visa denied', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (4, 'Signature denied', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (5, 'Task marked mistaken', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (6, 'Task avoided', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (7, 'Deadline prolongation', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (8, 'Visa task', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (9, 'Signature task', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (10, 'Document review', 1);
INSERT INTO NOTIFICATION_TYPES (ID, TITLE, IS_ACTIVE) VALUES (11, 'Returned from chancellery', 1);
-- Personal form types (PERSONAL_FORM_TYPE_*, 1-9).
INSERT INTO PERSONAL_FORM_TYPES (ID) VALUES (1), (2), (3), (4), (5), (6), (7), (8), (9);
-- Lists no constant numbers, in their own range 70000s: number prefixes, order text templates, letter information types, and the public statuses a citizen searches by (DOCUMENT_STATUS_IDS: in progress, done).
INSERT INTO DOCUMENT_NO_PREFIXES (ID) VALUES (70001), (70002);
INSERT INTO ORDER_TEXT_TEMPLATES (ID) VALUES (70001), (70002);
INSERT INTO LETTER_INFORMATION_TYPES (ID) VALUES (70001), (70002);
INSERT INTO PUBLIC_DOCUMENT_STATUSES (ID, DOCUMENT_STATUS_IDS) VALUES (70001, '1,2,3');
INSERT INTO PUBLIC_DOCUMENT_STATUSES (ID, DOCUMENT_STATUS_IDS) VALUES (70002, '5,6,7,8,9,10,11,20');
